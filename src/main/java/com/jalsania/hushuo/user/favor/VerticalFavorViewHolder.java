/*
 * Binds one Favor row: tapping the row opens the story content screen, and tapping the favor
 * button either adds the favor or asks the user to confirm cancelling it. The row handler is set
 * once in the constructor, while bindData replaces the favor handler on every bind so that it
 * captures that row's Favor. Success callbacks flip the flag on the Favor object and rebind only
 * if this holder still shows that object.
 */
package com.jalsania.hushuo.user.favor;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.CallHandler0;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.Favor;
import com.jalsania.hushuo.databinding.ItemVerticalFavorBinding;
import com.jalsania.hushuo.spm.Spm;
import com.jalsania.hushuo.story.StoryContentUtils;
import com.jalsania.hushuo.widgets.dialog.AppDialogFragment;

public class VerticalFavorViewHolder extends RecyclerView.ViewHolder {
    /**
     * Updated on each bind and read when the row is tapped, so the Spm value matches the row's
     * current position.
     */
    private int mPosition;

    @NonNull
    private ItemVerticalFavorBinding mBinding;

    @NonNull
    private FavorContract.Presenter mPresenter;

    public VerticalFavorViewHolder(@NonNull ItemVerticalFavorBinding binding,
                                   FavorContract.Presenter presenter) {
        super(binding.getRoot());

        this.mBinding = binding;
        this.mBinding.setHandler(new ClickHandler1<Favor>() {
            @Override
            public void onClick(Favor param) {
                StoryContentUtils.goStoryContentActivity(
                        mBinding.getRoot().getContext(),
                        String.valueOf(param.storyId),
                        null,
                        Spm.myFavorListSpm(mPosition),
                        null
                        );
            }
        });

        this.mPresenter = presenter;
    }

    public void bindData(@NonNull final Favor favor, int positon) {
        this.mPosition = positon;
        mBinding.setFavor(favor);
        // Created per bind so the closure holds the Favor currently shown.
        mBinding.setFavorHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                // Cancelling goes through a confirmation dialog and reports an event through
                // DCAgent; adding is sent at once without asking.
                if (favor.isFavor()) {
                    showUnFavorConfirmDialog(favor);
                    DCAgent.onEvent(itemView.getContext().getApplicationContext(), "03000028");
                } else {
                    mPresenter.favorAdd(favor.storyId, new CallHandler0() {
                        @Override
                        public void call() {
                            // The Favor is updated even if the holder was rebound meanwhile, so it
                            // shows the new state when bound again; the view is refreshed only
                            // while it still shows this same object.
                            favor.setFavor(true);
                            if (mBinding.getFavor() == favor) {
                                mBinding.setFavor(favor);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 显示取消确认对话框
     */
    private void showUnFavorConfirmDialog(final Favor favor) {
        // The row's context must be a BaseActivity, or the cast throws.
        final BaseActivity activity = (BaseActivity) mBinding.getRoot().getContext();
        AppDialogFragment fragment = (AppDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("dialog");
        // Any dialog already under the tag is dismissed, so only one confirmation is shown at a
        // time.
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
        }
        String content = activity.getString(R.string.favor_dialog_cancel_confirm, favor.title);
        String[] buttons = activity.getResources().getStringArray(R.array.favor_dialog_cancel_buttons);
        fragment = AppDialogFragment.getInstance(activity.getSupportFragmentManager(), content, buttons);
        // A final copy is needed because fragment is reassigned and the listener must capture a
        // variable that does not change.
        final AppDialogFragment finalFragment = fragment;
        // Only the button at index 1 cancels; the dialog is dismissed before the request is sent.
        fragment.addListener(1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalFragment.dismissAllowingStateLoss();
                mPresenter.favorCancel(favor.storyId, new CallHandler0() {
                    @Override
                    public void call() {
                        favor.setFavor(false);
                        if (mBinding.getFavor() == favor) {
                            mBinding.setFavor(favor);
                        }
                    }
                });
            }
        });
        fragment.show(activity.getSupportFragmentManager(), "dialog");
    }
}
