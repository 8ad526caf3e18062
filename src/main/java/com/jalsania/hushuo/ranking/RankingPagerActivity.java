/*
 * Hosts the three ranking pages in a ViewPager with a tab indicator. onCreate binds the layout,
 * makes the toolbar's navigation icon act as the back button, installs RankingPagerAdapter and
 * then links the indicator to the pager. isMultiFragment reports true to BaseActivity.
 */
package com.jalsania.hushuo.ranking;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.databinding.ActivityRankingPagerBinding;

public class RankingPagerActivity extends BaseActivity {

    private ActivityRankingPagerBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ranking_pager);
        mBinding.toolbar.setNavigationIcon(R.drawable.image_toolbar_back);
        // Tapping the toolbar icon behaves exactly like the system back key.
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Add adapter.
        RankingPagerAdapter adapter = new RankingPagerAdapter(getSupportFragmentManager(), this);
        mBinding.viewPager.setAdapter(adapter);
        // The indicator is linked only after the adapter is set, so the pager it reads already has
        // its three pages.
        mBinding.tabViewPageIndicator.setViewPager(mBinding.viewPager);

    }

    @Override
    protected boolean isMultiFragment() {
        return true;
    }

}
