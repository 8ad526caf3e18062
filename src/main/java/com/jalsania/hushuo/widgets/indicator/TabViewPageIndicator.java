/*
 * Tab strip kept in step with a ViewPager: one inflated tab item per adapter page in a horizontal
 * LinearLayout, with a bottom indicator bar that slides under the selected tab. Selection goes
 * both ways, because tab clicks call setCurrentItem, which moves the pager, and the pager's
 * onPageSelected calls setCurrentItem; the pager callbacks are also passed on to an optional
 * listener. onMeasure recomputes the indicator width from the tab count, and a posted runnable
 * moves the indicator by comparing screen centers. Each tab has a BadgeView stored by index that
 * setBadge shows or hides. setViewPager requires a pager with an adapter and must precede
 * notifyDataSetChanged.
 */
package com.jalsania.hushuo.widgets.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.widgets.BadgeView;

/**
 * Tab Page Indicator
 */

public class TabViewPageIndicator extends RelativeLayout implements ViewPager.OnPageChangeListener {
    /**
     * Badge for each tab index, created on the first addTab, so it is null until tabs have been
     * built.
     */
    private SparseArray<BadgeView> mBadgeViewSparseArray;
    @NonNull
    private LinearLayout mLinearLayout;
    @NonNull
    private View mIndicatorView;

    private OnTabClickListener mOnTabClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private Runnable mTabAnimationTask;
    private ViewPager mViewPager;
    /**
     * Half of the styleable dimension at index 1, in pixels; the tab row is inset by twice this
     * and the indicator's left margin is three times it.
     */
    private int mMaxTabInterval;

    /**
     * Index of the selected tab, clamped to the page count in notifyDataSetChanged.
     */
    private int mSelectedTabIndex = 0;

    private View.OnClickListener mOnTabItemSelectedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tab's tag holds the index that addTab gave it.
            TabViewPageIndicator.this.setCurrentItem((Integer) v.getTag());

            if (mOnTabClickListener != null) {
                mOnTabClickListener.onTabClick((Integer) v.getTag());
            }
        }
    };

    public TabViewPageIndicator(Context context) {
        this(context, null);
    }

    public TabViewPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabViewPageIndicator);
        // For a dimension of 20 px this gives 10, so the tab row margins are 20 and the
        // indicator's left margin is 30.
        mMaxTabInterval = (int) (typedArray.getDimension(1, 0f) / 2);

        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.leftMargin = mMaxTabInterval * 2;
        lp.rightMargin = mMaxTabInterval * 2;
        addView(mLinearLayout, lp);

        mIndicatorView = new View(context);
        // Indicator color comes from the styleable attribute at index 0, with color_primary_tint
        // as the fallback.
        mIndicatorView.setBackgroundColor(typedArray.getColor(0,
                context.getResources().getColor(R.color.color_primary_tint)));
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDimension(R.dimen.tab_page_indicator_indicator_height)));
        // The bar sits at the bottom, raised by a margin equal to its own height.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        lp.bottomMargin = (int) (context.getResources().
                getDimension(R.dimen.tab_page_indicator_indicator_height));
        lp.leftMargin = mMaxTabInterval * 3;
        addView(mIndicatorView, lp);

        typedArray.recycle();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    public void setViewPager(@NonNull ViewPager viewPager) {
        // Passing the current pager again is ignored, which avoids registering this listener
        // twice.
        if (mViewPager == viewPager) {
            return;
        }

        if (mViewPager != null) {
            // Detaches from the previous pager so it no longer drives the tabs.
            mViewPager.removeOnPageChangeListener(this);
        }

        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @NonNull
    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setCurrentItem(int item) {
        // Does nothing until a pager is set; otherwise it selects only the matching tab and moves
        // the pager.
        if (mViewPager != null) {
            mSelectedTabIndex = item;
            mViewPager.setCurrentItem(item);
            int tabCount = mLinearLayout.getChildCount();
            for (int i = 0; i < tabCount; i++) {
                View child = mLinearLayout.getChildAt(i);
                boolean isSelected = (i == item);
                child.setSelected(isSelected);
            }

            // Posting lets pending layout finish first, so tab positions are valid when the
            // animation is scheduled.
            post(new Runnable() {
                @Override
                public void run() {
                    animateToTab(mSelectedTabIndex);
                }
            });
        }
    }

    public void notifyDataSetChanged() {
        // Rebuilds every tab from the adapter, and a null page title becomes an empty string.
        mLinearLayout.removeAllViews();
        // Dereferences mViewPager, so this needs setViewPager to have run first.
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            if (title == null) {
                title = "";
            }

            addTab(i, title);
        }

        if (mSelectedTabIndex >= count) {
            // Keeps the selection in range: index 4 with 3 pages becomes 2, and with 0 pages it
            // becomes 0.
            mSelectedTabIndex = Math.max(count - 1, 0);
        }

        setCurrentItem(mSelectedTabIndex);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each measure pass resizes the indicator for the current tab count and moves it back
        // under the selected tab.
        refreshIndicatorView(mLinearLayout.getChildCount(),
                getMeasuredWidth());
        animateToTab(mSelectedTabIndex);
    }

    public void refreshIndicatorView(int viewCount, int width) {
        ViewGroup.LayoutParams lp = mIndicatorView.getLayoutParams();

        if (viewCount > 0) {
            // Width 1000 with interval 10 and 4 tabs gives (1000 - 40) / 4 - 20 = 220; with no
            // tabs the bar is 1000 - 40 = 960 wide.
            lp.width = (width - mMaxTabInterval * 4) / viewCount - mMaxTabInterval * 2;
        } else {
            lp.width = width - mMaxTabInterval * 4;
        }

        mIndicatorView.setLayoutParams(lp);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A pending indicator move is posted again on attach and cancelled on detach.
        if (mTabAnimationTask != null) {
            post(mTabAnimationTask);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTabAnimationTask != null) {
            removeCallbacks(mTabAnimationTask);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    private void addTab(int index, CharSequence text) {
        if (mBadgeViewSparseArray == null) {
            mBadgeViewSparseArray = new SparseArray<>();
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_tab_item, mLinearLayout, false);

        TextView textView = (TextView) view.findViewById(R.id.textView);
        textView.setText(text);

        view.setTag(index);
        view.setOnClickListener(mOnTabItemSelectedListener);

        BadgeView badgeView = (BadgeView) view.findViewById(R.id.badgeView);
        badgeView.setBackground(10,
                ResourcesCompat.getColor(getResources(), R.color.color_red_hint, null));
        mBadgeViewSparseArray.append(index, badgeView);

        mLinearLayout.addView(view);
    }

    private void animateToTab(int index) {
        // The tab view is captured when the move is scheduled, not when it runs.
        final View tabView = mLinearLayout.getChildAt(index);
        // Cancels any earlier move, so only the latest target is pending.
        if (mTabAnimationTask != null) {
            removeCallbacks(mTabAnimationTask);
        }

        mTabAnimationTask = new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                tabView.getLocationOnScreen(location);
                int tabCenterX = location[0] + tabView.getWidth() / 2;
                mIndicatorView.getLocationOnScreen(location);
                // The screen position includes the current translation, so subtracting it gives
                // the untranslated center; a screen left of 130, width 220 and translation 50 give
                // 190, and a tab center of 400 sets translationX to 210.
                int indicatorCenterX = (int) (location[0] + mIndicatorView.getWidth() / 2
                        - mIndicatorView.getTranslationX());

                mIndicatorView.animate().setDuration(200).translationX(tabCenterX - indicatorCenterX).start();
            }
        };
        post(mTabAnimationTask);
    }

    public void setBadge(int index, int value) {
        // A zero value hides the badge but keeps its space; any other value shows the number,
        // which requires that the tabs have been built and include this index.
        if (value == 0) {
            if (mBadgeViewSparseArray != null && mBadgeViewSparseArray.get(index) != null) {
                mBadgeViewSparseArray.get(index).setVisibility(INVISIBLE);
            }
        } else {
            BadgeView badgeView = getBadgeView(index);
            badgeView.setText(String.valueOf(value));
            badgeView.setVisibility(VISIBLE);
        }
    }

    @NonNull
    public BadgeView getBadgeView(int tabId) {
        return mBadgeViewSparseArray.get(tabId);
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.mOnTabClickListener = onTabClickListener;
    }

    /**
     * tabId is the index of the clicked tab.
     */
    public interface OnTabClickListener {
        void onTabClick(int tabId);
    }
}
