/*
 * Shows the user's own invite info and lets them copy the code or share an invite link.
 * onCreateView builds the presenter and routes the copy and invite buttons to it, and the
 * presenter hands each action back to copy or invite here. onViewCreated starts loading the info,
 * which display then binds into the layout. Both actions read the code shown in that bound layout.
 * Page-view analytics start and end as the pager changes which page is visible.
 */
package com.jalsania.hushuo.user.invite.friends;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseFragment;
import com.jalsania.hushuo.base.BaseInjection;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.data.entity.InviteInfo;
import com.jalsania.hushuo.databinding.FragmentInviteFriendsBinding;
import com.jalsania.hushuo.domain.Domain;
import com.jalsania.hushuo.user.invite.InviteInjection;
import com.jalsania.hushuo.util.T;
import com.jalsania.socialsdk.entity.ShareMessage;
import com.jalsania.socialsdk.entity.SocialShareImage;
import com.jalsania.socialsdk.entity.UrlShareMessage;
import com.jalsania.socialsdk.share.SocialShareSDK;

public class InviteFriendsFragment extends BaseFragment implements InviteFriendsContract.View {

    private FragmentInviteFriendsBinding mBinding;

    private InviteFriendsContract.Presenter mPresenter;

    public static InviteFriendsFragment newInstance() {
        return new InviteFriendsFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentInviteFriendsBinding.inflate(inflater, container, false);

        // A new presenter is made for each created view. Its load is started in onViewCreated,
        // after the binding exists.
        InviteFriendsContract.Presenter presenter = new InviteFriendsPresenter(this,
                BaseInjection.provideScheduler(), InviteInjection.provideRepository());
        setPresenter(presenter);

        mBinding.setCopyHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                mPresenter.copy();
            }
        });

        mBinding.setInviteHandler(new ClickHandler0() {

            @Override
            public void onClick() {
                mPresenter.invite();
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the invite info now that the binding is ready, so display can bind into it when
        // the result arrives.
        mPresenter.subscribe();
    }

    @Override
    public void setPresenter(@NonNull InviteFriendsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void copy() {
        DCAgent.onEvent(getContext().getApplicationContext(), "03000011");
        ClipboardManager cmb = (ClipboardManager) getActivity()
                .getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the displayed code with surrounding whitespace trimmed, under no label.
        cmb.setPrimaryClip(ClipData.newPlainText(null, mBinding.code.getText().toString().trim()));
        T.show(getActivity(), "已复制");
    }

    @Override
    public void invite() {
        DCAgent.onEvent(getContext().getApplicationContext(), "03000010");
        SocialShareSDK.shareByActivityResult(this, new SocialShareSDK.SocialShareInfoProvider() {
            @Override
            public ShareMessage provideShareMessage(int shareTarget) {
                UrlShareMessage shareMessage = new UrlShareMessage();
                shareMessage.title = getString(R.string.share_invite_title);
                shareMessage.content = getString(R.string.share_invite_sub_title);
                // The link is the web domain plus the invite page path, with the displayed code as
                // the query value. A shown code of 123 ends the link with ?inviteCode=123.
                shareMessage.url = Domain.getInstance().getWWWDomain() + "/mweb/inviteFriends/index.html" +
                        "?inviteCode=" + mBinding.code.getText();
                // The thumbnail source is read from the config key shareImage.
                String shareImage = ConfigManager.getInstance().getConfig("shareImage",
                        String.class,"");
                shareMessage.thumbImage = new SocialShareImage(getActivity().getApplicationContext(), shareImage);
                return shareMessage;
            }
        });
    }

    @Override
    public void display(InviteInfo inviteInfo) {
        mBinding.setInviteInfo(inviteInfo);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page only while it is the visible pager page, pairing with the start logged in
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            DCAgent.onPageEnd(getContext(), pageName());
        }
    }

    @Override
    public void onDestroy() {
        // The request is cancelled before the base teardown runs.
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may set the hint before creation. Such calls only store the hint and log no
        // page event.
        if(!isCreated()) {
            return;
        }
        if (isVisibleToUser) {
            DCAgent.onPageStart(getContext(), pageName());
        } else {
            DCAgent.onPageEnd(getContext(), pageName());
        }
    }

    private String pageName() {
        return "邀请好友";
    }
}
