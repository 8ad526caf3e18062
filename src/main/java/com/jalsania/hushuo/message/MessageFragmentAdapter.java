package com.jalsania.hushuo.message;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalsania.hushuo.R;

/**
 * 信件消息 Fragment Adapter
 */

public class MessageFragmentAdapter extends FragmentPagerAdapter {

    /**
     * -1 means no target message.
     */
    private long mTargetMessageId = -1;

    private String mTitleNotification;
    private String mTitleSystem;

    public MessageFragmentAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        super(fm);
        mTitleNotification = context.getString(R.string.notification);
        mTitleSystem = context.getString(R.string.system);
    }

    public void setTargetMessageId(long targetMessageId) {
        mTargetMessageId = targetMessageId;
    }

    @Override
    public Fragment getItem(int position) {
        // message type 1 = notification, 2 = system
        return MessageFragment.newInstance(position == 0 ? 1 : 2, mTargetMessageId, position);
    }

    @Override
    public int getCount() {
        // This must stay at two tabs, matching the two badge indices in MessageActivity.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? mTitleNotification : mTitleSystem;
    }
}
