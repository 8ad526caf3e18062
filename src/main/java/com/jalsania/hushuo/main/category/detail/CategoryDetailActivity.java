/*
 * Shows the stories of one category in two tabs, "newest" and "hottest", each backed by its own
 * CategoryDetailFragment. The category name, id, header image URL, title colour and app-source
 * flag come from the intent extras on first launch and from the saved state after recreation. They
 * are kept in data binding variables plus mCategoryId, and onSaveInstanceState writes them back
 * under the same keys. The pager adapter reads those values to build each tab's fragment, so init
 * must run before initTab. Tab clicks and the writing button log analytics events.
 */
package com.jalsania.hushuo.main.category.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.databinding.ActivityCategoryDetailBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.widgets.indicator.TabViewPageIndicator;

/**
 * 类别下故事详情列表
 */
public class CategoryDetailActivity extends BaseActivity {

    private long mCategoryId;
    private ActivityCategoryDetailBinding mBinding;
    /**
     * Tab order matters: index 0 is "newest" and index 1 is "hottest", and getSortType and the
     * isNewest flag rely on that.
     */
    private String[] mTitles = new String[2];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitles[0] = getString(R.string.newest);
        mTitles[1] = getString(R.string.hottest);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_category_detail);
        mBinding.setBackHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onBackPressed();
            }
        });

        CharSequence categoryName;
        long categoryId;
        String backgroundTopUrl;
        String titleColor;
        int isAppSource;

        // Saved-state keys must match those written in onSaveInstanceState. The header URL is
        // saved as "backgroundTopUrl" but arrives in the intent as "bgTop".
        if (savedInstanceState != null) {
            categoryName = savedInstanceState.getCharSequence("categoryName");
            categoryId = savedInstanceState.getLong("categoryId");
            backgroundTopUrl = savedInstanceState.getString("backgroundTopUrl");
            titleColor = savedInstanceState.getString("titleColor");
            isAppSource = savedInstanceState.getInt("isAppSource");
        } else {
            categoryName = ParamFetcher.getAsString(getIntent().getExtras(), "categoryName", getString(R.string.app_name));
            // The id is read as an int with default 0 and widened to long.
            categoryId = ParamFetcher.getAsInt(getIntent().getExtras(), "categoryId", 0);
            backgroundTopUrl = ParamFetcher.getAsString(getIntent().getExtras(), "bgTop", "");
            // Titles fall back to a dark grey when the caller gives no colour.
            titleColor = ParamFetcher.getAsString(getIntent().getExtras(), "titleColor", "#212121");
            isAppSource = ParamFetcher.getAsInt(getIntent().getExtras(), "isAppSource", 0);
        }
        mBinding.setIsAppSource(isAppSource);
        // Sets mCategoryId and the binding's isAppSource, which the pager adapter's getItem reads.
        init(categoryName, categoryId, backgroundTopUrl, titleColor, isAppSource);
        // Runs after init so that fragments are built with the restored id and flag.
        initTab();
        mBinding.setWritingHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                DCAgent.onEvent(getApplicationContext(), "08000001");
                ActivityRouter.getInstance().startActivity(CategoryDetailActivity.this, "authorName");
            }
        });
    }

    private void init(CharSequence categoryName, long categoryId, String backgroundTopUrl, String titleColor, int isAppSource) {
        mCategoryId = categoryId;
        mBinding.textViewTitle.setText(categoryName);
        mBinding.setBackgroundTopUrl(backgroundTopUrl);
        mBinding.setTitleColor(titleColor);
        mBinding.setIsAppSource(isAppSource);
    }

    private void initTab() {
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                // Only page 0 is marked newest, and each page's sort type comes from getSortType.
                return CategoryDetailFragment.newInstance(mCategoryId, mBinding.getIsAppSource(),
                        getSortType(position), position == 0);
            }

            @Override
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes the ViewPager treat every page as stale when
                // notified of a change, so pages are rebuilt rather than reused.
                return PagerAdapter.POSITION_NONE;
            }

            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter uses this id to tag and find fragments. Adding the category
                // id to the title's hash keeps the two tabs apart; for example, id 7 gives 7 +
                // hash("newest") for the first tab.
                return mCategoryId + getPageTitle(position).hashCode();
            }
        });

        mBinding.pageIndicator.setViewPager(mBinding.viewPager);
        mBinding.pageIndicator.setOnTabClickListener(new TabViewPageIndicator.OnTabClickListener() {
            @Override
            public void onTabClick(int item) {
                // Tab 0 logs the "newest" event and any other tab logs the "hottest" event.
                if (item == 0) {
                    DCAgent.onEvent(getApplicationContext(), "08000002");
                } else {
                    DCAgent.onEvent(getApplicationContext(), "08000003");
                }
            }
        });
    }

    private int getSortType(int position) {
        // Position 0 always gives 1. Position 1 gives 2 when isAppSource is 0 and 10 otherwise;
        // for example, isAppSource 1 gives 10.
        return position == 0 ? 1 : (mBinding.getIsAppSource() == 0 ? 2 : 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each value here is read back in onCreate; the name is taken from the title TextView
        // rather than kept in a field.
        outState.putLong("categoryId", mCategoryId);
        outState.putCharSequence("categoryName", mBinding.textViewTitle.getText());
        outState.putString("backgroundTopUrl", mBinding.getBackgroundTopUrl());
        outState.putString("titleColor", mBinding.getTitleColor());
        outState.putInt("isAppSource", mBinding.getIsAppSource());
    }
}
