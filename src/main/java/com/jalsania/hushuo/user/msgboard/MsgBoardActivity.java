/*
 * Shows one user's message board: reads the owner id and an optional target message id from the
 * launch extras and adds a MsgBoardFragment for them. It also answers the MsgBoardInfoListener
 * queries, reporting board settings only when the owner is the logged-in user from UserService.
 */
package com.jalsania.hushuo.user.msgboard;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.databinding.ActivityMsgBoardBinding;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.user.UserService;

/**
 * 留言板activity
 *
 */
public class MsgBoardActivity extends BaseActivity implements MsgBoardInfoListener {
    private static final String TAG_MSG_BOARD_FRAGMENT = MsgBoardFragment.class.getSimpleName();
    private long mUserId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMsgBoardBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_msg_board);

        setToolbar(binding.toolbar, R.string.msg_board_title);

        // Missing extras fall back to 0 for the owner and -1 for the target message.
        mUserId = ParamFetcher.getAsLong(getIntent().getExtras(), "userId", 0);
        long targetMsgId = ParamFetcher.getAsLong(getIntent().getExtras(), "targetId", -1);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fourth and sixth arguments are the same test, true when the board belongs to someone
        // other than the logged-in user.
        MsgBoardFragment msgBoardFragment = MsgBoardFragment.getInstance(1, mUserId, targetMsgId, mUserId != UserService.getInstance().getUserId(), false, mUserId != UserService.getInstance().getUserId());
        transaction.add(R.id.frame_layout_msg_board, msgBoardFragment, TAG_MSG_BOARD_FRAGMENT);
        transaction.commit();
    }

    @Override
    protected int getSoftInputResistiveContainer() {
        return R.id.soft_input_resistive_container;
    }

    @Override
    public boolean isCurrentUserMsgBoardOn() {
        // For another user's board this is false whatever that user's settings are, since only the
        // logged-in user's info is read.
        return mUserId == UserService.getInstance().getUserId()
                && UserService.getInstance().getUserInfo().isMsgBoardOn();
    }

    @Override
    public boolean isCurrentUserMsgBoardEnable() {
        return mUserId == UserService.getInstance().getUserId()
                && UserService.getInstance().getUserInfo().isMsgBoardEnable();
    }

    @Override
    public long getMsgBoardOwnerUserId() {
        return mUserId;
    }
}
