/*
 * Registration entry screen with two swipeable pages, phone number and DuoDuo id, supplied by
 * RegisterAdapter. The toolbar title follows the selected page, and a page indicator tracks the
 * pager. If the intent's "item" extra equals "duoduoId", ignoring case, the second page is
 * selected after a delay. The extra defaults to "phoneNumber", so the first page is the default.
 */
package com.jalsania.hushuo.user.register;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.databinding.ActivityRegisterBinding;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.util.ScreenUtil;

public class RegisterActivity extends BaseActivity {
    private ActivityRegisterBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);

        setToolbar(mBinding.toolbar, getString(R.string.register_by_phone_number));
        final RegisterAdapter adapter = new RegisterAdapter(getSupportFragmentManager(), getApplicationContext());
        mBinding.viewPager.setAdapter(adapter);
        mBinding.pageIndicator.setViewPager(mBinding.viewPager);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mBinding.toolbar.setTitle(adapter.getPageTitle(position));
            }
        });

        //跳转到第二页
        if (ParamFetcher.getAsString(getIntent().getExtras(), "item", "phoneNumber")
                .equalsIgnoreCase("duoduoId")) {
            // The switch to page 1 is posted 200 ms later on the thread that runs onCreate, not
            // done at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.viewPager.setCurrentItem(1);
                }
            }, 200);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the indicator on every start for 2 pages, the same count as
        // RegisterAdapter.getCount, across the full screen width.
        mBinding.pageIndicator.refreshIndicatorView(2, ScreenUtil.getScreenWidth());
    }
}
