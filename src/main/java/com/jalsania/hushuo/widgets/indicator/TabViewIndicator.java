/*
 * Two-tab switcher over a data-binding layout, where the left and right text views act as tabs and
 * a separate indicator view sits under the selected one. A click marks only the clicked tab
 * selected, slides the indicator by translation and notifies the Delegate only when the index
 * changes. initIndicator pins the indicator by constraints to the tab at mIndex, and the host
 * keeps that index across recreation through onSaveInstanceState and onRestoreInstanceState.
 */
package com.jalsania.hushuo.widgets.indicator;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.widget.TextView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.databinding.ViewTabBinding;

/**
 * 使用TextView替代TabLayout实现的Tab导航
 */

public class TabViewIndicator {
    /**
     * Selected tab, 0 for left and 1 for right; it starts on the left.
     */
    private int mIndex = 0;

    private TextView[] mTextViewTabs;

    @NonNull private ViewTabBinding mBinding;
    @Nullable private Delegate mDelegate;

    public TabViewIndicator(@NonNull ViewTabBinding binding) {
        mBinding = binding;
        init();
    }

    public static TabViewIndicator create(@NonNull ViewTabBinding binding) {
        return new TabViewIndicator(binding);
    }

    private void init() {
        // The array order defines the index passed to the Delegate and stored in mIndex.
        mTextViewTabs = new TextView[2];
        mTextViewTabs[0] = mBinding.textViewLeft;
        mTextViewTabs[1] = mBinding.textViewRight;

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mTextViewTabs.length; i++) {
                    TextView textViewTab = mTextViewTabs[i];
                    boolean selected = (textViewTab == v);
                    textViewTab.setSelected(selected);

                    if (selected) {
                        // Both centers use layout edges, which exclude translation, so the
                        // translation is measured from the indicator's laid-out spot and repeated
                        // clicks do not add up; an indicator centered at 100 and a tab centered at
                        // 300 give translationX 200.
                        float indicatorCenterX = mBinding.viewTabIndicator.getRight()
                                - mBinding.viewTabIndicator.getWidth() / 2;
                        float tabCenterX = v.getRight() - v.getWidth() / 2;

                        mBinding.viewTabIndicator.animate()
                                .translationX(tabCenterX - indicatorCenterX).start();

                        // Clicking the tab that is already selected animates again but does not
                        // call the Delegate.
                        if (mIndex != i && mDelegate != null) {
                            mDelegate.onTabSelected(i);
                        }

                        mIndex = i;
                    }
                }
            }
        };

        mTextViewTabs[0].setOnClickListener(clickListener);
        mTextViewTabs[1].setOnClickListener(clickListener);

        mTextViewTabs[mIndex].setSelected(true);

        initIndicator();
    }

    private void initIndicator() {
        ConstraintSet constraintSet = new ConstraintSet();
        // Clones the root's current constraints and attaches the indicator's left and right edges
        // to the selected tab, so it spans that tab with no translation.
        constraintSet.clone((ConstraintLayout) mBinding.getRoot());
        if (mIndex == 0) {
            constraintSet.connect(R.id.viewTabIndicator, ConstraintSet.LEFT,
                    R.id.textViewLeft, ConstraintSet.LEFT);
            constraintSet.connect(R.id.viewTabIndicator, ConstraintSet.RIGHT,
                    R.id.textViewLeft, ConstraintSet.RIGHT);
        } else {
            constraintSet.connect(R.id.viewTabIndicator, ConstraintSet.LEFT,
                    R.id.textViewRight, ConstraintSet.LEFT);
            constraintSet.connect(R.id.viewTabIndicator, ConstraintSet.RIGHT,
                    R.id.textViewRight, ConstraintSet.RIGHT);
        }
        constraintSet.applyTo((ConstraintLayout) mBinding.getRoot());
    }

    public void setTebText(@NonNull String left, @NonNull String right) {
        mBinding.textViewLeft.setText(left);
        mBinding.textViewRight.setText(right);
    }

    public void setDelegate(@Nullable Delegate delegate) {
        mDelegate = delegate;
    }

    public int getIndex() {
        return mIndex;
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("tabViewIndicatorIndex", mIndex);
    }

    /**
     * Restores the index, re-pins the indicator and reselects the matching tab without calling the
     * Delegate.
     */
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mIndex = savedInstanceState.getInt("tabViewIndicatorIndex");
            initIndicator();

            for (int i = 0; i < mTextViewTabs.length; i++) {
                TextView textViewTab = mTextViewTabs[i];
                textViewTab.setSelected(i == mIndex);
            }
        }
    }

    public interface Delegate {
        void onTabSelected(int index);
    }
}
