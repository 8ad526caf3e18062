package com.jalsania.hushuo.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.databinding.ActivityMessageBinding;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.util.FragmentPagerHelper;
import com.jalsania.hushuo.widgets.BadgeView;

/**
 * 信件页
 */

public class MessageActivity extends BaseActivity implements MessageFragment.Callback {

    private ActivityMessageBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        setToolbar(mBinding.toolbar, "");

        MessageFragmentAdapter adapter = new MessageFragmentAdapter(getSupportFragmentManager(), getApplicationContext());
        // targetId defaults to -1 when absent. It must be set before setAdapter, because the
        // adapter reads it only when it creates each fragment.
        long targetMessageId = ParamFetcher.getAsLong(getIntent().getExtras(), "targetId", -1);
        adapter.setTargetMessageId(targetMessageId);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewTabIndicator.setViewPager(mBinding.viewPager);

        // A tab's fragment loads when its page is selected. At creation only the current tab
        // subscribes itself.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                subscribe(position);
            }
        });

        // type 1 = notification, 2 = system
        int messageType = ParamFetcher.getAsInt(getIntent().getExtras(), "type", 1);
        // Any type other than 1 maps to the system tab.
        int item = messageTypeToPosition(messageType);
        // When the intent points at notifications but there are none and there are system
        // messages, open the system tab instead.
        if (item == 0) {
            if (MessageService.getInstance().getMessageCount(1) == 0
                    && MessageService.getInstance().getMessageCount(2) > 0) {
                mBinding.viewPager.setCurrentItem(1);
            }
        } else {
            mBinding.viewPager.setCurrentItem(item);
        }
    }

    /**
     * The tag must match the one FragmentPagerAdapter gives its fragments. If the fragment does
     * not exist yet, nothing happens.
     */
    private void subscribe(int position) {
        String tag = FragmentPagerHelper.makeFragmentName(mBinding.viewPager.getId(), position);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof MessageFragment) {
            ((MessageFragment) fragment).subscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Badges are registered in onResume and released in onPause, so the service only holds
        // them while the page is visible.
        registerMessageCount();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        long targetMessageId = ParamFetcher.getAsLong(intent.getExtras(), "targetId", -1);
        int messageType = ParamFetcher.getAsInt(intent.getExtras(), "type", 1);

        int item = messageTypeToPosition(messageType);
        // The fragment is found and relocated before the page switch. A fragment not created yet
        // is skipped, and it falls back to the target id from the first intent.
        String tag = FragmentPagerHelper.makeFragmentName(mBinding.viewPager.getId(), item);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof MessageFragment) {
            ((MessageFragment) fragment).reLocateWithMessageId(targetMessageId);
        }
        mBinding.viewPager.setCurrentItem(item);
    }

    private int messageTypeToPosition(int messageType) {
        return 1 == messageType ? 0 : 1;
    }

    @Override
    protected void onPause() {
        super.onPause();
        unRegisterMessageCount();
    }

    private void registerMessageCount() {
        // Badge indices 0 and 1 must match the tab order in MessageFragmentAdapter and message
        // types 1 and 2.
        BadgeView badgeViewNotification = mBinding.viewTabIndicator.getBadgeView(0);
        MessageService.getInstance().registerMessageCount(badgeViewNotification, 1);

        BadgeView badgeViewSystem = mBinding.viewTabIndicator.getBadgeView(1);
        MessageService.getInstance().registerMessageCount(badgeViewSystem, 2);
    }

    private void unRegisterMessageCount() {
        BadgeView badgeView = mBinding.viewTabIndicator.getBadgeView(0);
        MessageService.getInstance().unRegisterMessageCount(badgeView);
        badgeView = mBinding.viewTabIndicator.getBadgeView(1);
        MessageService.getInstance().unRegisterMessageCount(badgeView);
    }

    @Override
    public boolean isCurrentItem(int position) {
        return mBinding.viewPager.getCurrentItem() == position;
    }
}
