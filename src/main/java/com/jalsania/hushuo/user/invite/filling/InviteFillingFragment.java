/*
 * Shows the form where a user enters an invite code they received. onCreateView builds the
 * presenter and wires the commit button, which stays disabled until the code field holds text.
 * onActivityCreated then asks the presenter whether the user was already invited. Either that
 * check or a commit can swap the form for the success layout through notifyInvited. Page-view
 * analytics start and end as the pager changes which page is visible.
 */
package com.jalsania.hushuo.user.invite.filling;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.base.BaseFragment;
import com.jalsania.hushuo.base.BaseInjection;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.databinding.FragmentInviteFillingBinding;
import com.jalsania.hushuo.user.invite.InviteInjection;

public class InviteFillingFragment extends BaseFragment implements InviteFillingContract.View {

    private FragmentInviteFillingBinding mBinding;

    private InviteFillingContract.Presenter mPresenter;

    public static InviteFillingFragment newInstance() {
        return new InviteFillingFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentInviteFillingBinding.inflate(inflater, container, false);

        // A new presenter and repository are made each time the view is created, and the new
        // presenter replaces any earlier one.
        InviteFillingContract.Presenter presenter = new InviteFillingPresenter(this,
                BaseInjection.provideScheduler(), InviteInjection.provideRepository());
        setPresenter(presenter);

        mBinding.setCommitHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                DCAgent.onEvent(getContext().getApplicationContext(), "03000012");
                mPresenter.commit();
            }
        });
        // Starts disabled because the field is empty on first inflate. The watcher below keeps the
        // button in step with the text.
        mBinding.commit.setEnabled(false);

        mBinding.code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //ignored
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //ignored
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mBinding.commit.setEnabled(false);
                } else {
                    mBinding.commit.setEnabled(true);
                }
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void setPresenter(@NonNull InviteFillingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public long getInviteCode() {
        String value = mBinding.code.getText().toString();
        // Empty text maps to 0. Otherwise the text is read as a decimal long, so "00123" gives
        // 123.
        return TextUtils.isEmpty(value) ? 0l : Long.parseLong(value);
    }

    @Override
    public void notifyInvited() {
        mBinding.layoutNormal.setVisibility(View.GONE);
        mBinding.layoutSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The validation check that follows relies on mPresenter, which onCreateView has already
        // set by this point.
        super.onActivityCreated(savedInstanceState);
        //validate invite, whether user can fill invite code
        mPresenter.validateInvitation();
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
        super.onDestroy();
        // Clearing the subscriptions cancels any pending validate or commit request, so its
        // callbacks no longer reach this fragment.
        mPresenter.unsubscribe();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can set the hint before the fragment is created. Such calls only store the
        // hint and log no page event.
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
        // Shared by the start and end events so that both refer to the same page.
        return "填写邀请码";
    }
}
