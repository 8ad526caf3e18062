/*
 * Stand-in for youth banner 1.x's Banner (com.youth.banner, library not served here), in small
 * form: a FrameLayout holding a ViewPager with one page per item, each page view made and filled by
 * the ImageLoaderInterface, and a row of indicator dots. start() builds the pages and starts
 * cycling them every 2 s (wrapping to the first after the last); a click on a page calls the
 * OnBannerListener with the page's position in the list given to setImages.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A pager banner whose indicator dots are white ovals drawn in code, the selected one opaque and
 * the others partly transparent. The library's Banner uses bundled drawable resources for its dots
 * instead.
 */
public class Banner extends FrameLayout {

    /** Banner style: no indicator. */
    private static final int NOT_INDICATOR = 0;
    /** Indicator gravities. */
    private static final int LEFT = 5;
    private static final int RIGHT = 7;

    private static final long DELAY_TIME = 2000;

    private final ViewPager mViewPager;
    /**
     * The row of indicator dots (TopBanner reaches this field by name).
     */
    private LinearLayout indicator;
    private ImageLoaderInterface mImageLoader;
    private List<?> mImages = Collections.emptyList();
    private final List<View> mImageViews = new ArrayList<>();
    private OnBannerListener mListener;
    private int mBannerStyle = 1;
    private int mIndicatorGravity = 6;
    private final int mDotSize;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mImageViews.size();
            if (count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // After the last page, the pager cuts back to page 0 without scrolling; for
                // example, with 3 pages the order is 0, 1, 2, then a jump to 0. The library adds a
                // copy page at each end so the wrap scrolls on.
                mViewPager.setCurrentItem(next, next != 0);
                mHandler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mImageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mImageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        mDotSize = Math.round(8 * density);

        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = Math.round(10 * density);
        addView(indicator, params);
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /**
     * @param bannerStyle 0 hides the indicator, 1 shows one dot per page
     */
    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    /**
     * @param type 5 left, 6 centre, 7 right
     */
    public Banner setIndicatorGravity(int type) {
        mIndicatorGravity = type;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = images != null ? images : Collections.emptyList();
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Builds one page per item and starts cycling.
     */
    @SuppressWarnings("unchecked")
    public Banner start() {
        mImageViews.clear();
        for (int i = 0; i < mImages.size(); i++) {
            final int position = i;
            View view = mImageLoader.createImageView(getContext());
            mImageLoader.displayImage(getContext(), mImages.get(i), view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            mImageViews.add(view);
        }
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        buildIndicator();
        startAutoPlay();
        return this;
    }

    /**
     * Cycling keeps running while the user touches the banner. The library's Banner stops it on
     * touch down and restarts it on release.
     */
    public void startAutoPlay() {
        mHandler.removeCallbacks(mAutoPlayTask);
        mHandler.postDelayed(mAutoPlayTask, DELAY_TIME);
    }

    /**
     * Stops cycling.
     */
    public void releaseBanner() {
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        if (mBannerStyle == NOT_INDICATOR || mImageViews.size() <= 1) {
            indicator.setVisibility(GONE);
            return;
        }
        indicator.setVisibility(VISIBLE);
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        int horizontal = mIndicatorGravity == LEFT ? Gravity.LEFT
                : (mIndicatorGravity == RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        params.gravity = Gravity.BOTTOM | horizontal;
        indicator.setLayoutParams(params);
        for (int i = 0; i < mImageViews.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(mDotSize, mDotSize);
            dotParams.leftMargin = mDotSize / 2;
            dotParams.rightMargin = mDotSize / 2;
            indicator.addView(dot, dotParams);
        }
        updateIndicator(mViewPager.getCurrentItem());
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) indicator.getChildAt(i).getBackground();
            shape.setColor(i == selected ? 0xffffffff : 0x88ffffff);
        }
    }
}
