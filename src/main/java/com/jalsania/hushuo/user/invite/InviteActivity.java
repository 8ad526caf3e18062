/*
 * Hosts the two invite pages in a ViewPager. The toolbar's back icon routes to onBackPressed,
 * InvitePagerAdapter supplies the pages, and the page indicator is bound to the same pager so it
 * follows swipes. Each page change calls hideSoftInput, so a keyboard opened for the code field on
 * one page does not stay up over the other page.
 */
package com.jalsania.hushuo.user.invite;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.databinding.ActivityInviteBinding;

public class InviteActivity extends BaseActivity {

    private ActivityInviteBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite);

        mBinding.toolbar.setNavigationIcon(R.drawable.image_toolbar_back);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        InvitePagerAdapter adapter = new InvitePagerAdapter(getSupportFragmentManager(), this);
        mBinding.viewPager.setAdapter(adapter);

        mBinding.pageIndicator.setViewPager(mBinding.viewPager);

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            /**
             * 切换页面，手动收起软键盘
             */
            @Override
            public void onPageSelected(int position) {
                hideSoftInput();
            }
        });
    }

    @Override
    protected int getSoftInputResistiveContainer() {
        return R.id.soft_input_resistive_container;
    }

    @Override
    protected boolean isMultiFragment() {
        // Returns true from the BaseActivity hook for screens that host more than one fragment,
        // since the pager adds two.
        return true;
    }

    public void hideSoftInput() {
        // Does nothing when no view in the window has focus. Otherwise the focused view's window
        // token picks the window whose keyboard is closed, with flags 0.
        if (getWindow().getCurrentFocus() != null) {
            View focus = getWindow().getCurrentFocus();
            InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0); //隐藏键盘
        }
    }
}
