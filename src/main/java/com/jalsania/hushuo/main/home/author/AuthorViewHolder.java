/*
 * Shows the home feed's recommended-authors block as one list item: a header with a refresh option
 * above a three-column grid fed by AuthorAdapter. It builds its own HomeAuthorPresenter and acts
 * as that presenter's view, so results arrive through loadAuthor and onFollowStatusChanged, while
 * loading and error display go to the hosting BaseActivity. A follow tap goes straight to the
 * presenter, and an unfollow tap first asks for confirmation in a dialog. The presenter's event
 * subscription is tied to this holder's attach and detach.
 */
package com.jalsania.hushuo.main.home.author;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.base.handler.SingleClickHandler1;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.BlockRepository;
import com.jalsania.hushuo.data.repository.FollowingListRepository;
import com.jalsania.hushuo.data.source.remote.BlockRemoteDataSource;
import com.jalsania.hushuo.data.source.remote.RelationShipRemoteDataSrouce;
import com.jalsania.hushuo.databinding.ItemHomeAuthorBinding;
import com.jalsania.hushuo.databinding.ItemHomeAuthorListBinding;
import com.jalsania.hushuo.main.home.MultiItemListViewHolder;
import com.jalsania.hushuo.relationship.FollowHelper;
import com.jalsania.hushuo.util.DisplayUtils;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.widgets.dialog.AppDialogFragment;
import com.jalsania.hushuo.widgets.recyclerView.GridSpacesItemDecoration;

import java.util.List;

public class AuthorViewHolder extends MultiItemListViewHolder<UserInfo> implements HomeAuthorContract.View {

    ItemHomeAuthorBinding mBinding;

    private HomeAuthorContract.Presenter mPresenter;
    private BaseActivity mBaseActivity;
    /**
     * True while the presenter holds its event subscription, so repeated attaches do not subscribe
     * twice.
     */
    private boolean mSubscribed;
    AuthorAdapter mAuthorAdapter;

    public AuthorViewHolder(ItemHomeAuthorBinding binding) {
        super(binding.getRoot(), UserInfo.class);
        this.mBinding = binding;
        setPresenter(
                new HomeAuthorPresenter(
                        new FollowingListRepository(new RelationShipRemoteDataSrouce()),
                        new BlockRepository(new BlockRemoteDataSource()),
                        this)
        );

        // The root view's context is cast to BaseActivity. The loading, error, toast and dialog
        // calls below rely on it.
        mBaseActivity = (BaseActivity) mBinding.getRoot().getContext();

        Context context = mBinding.recyclerView.getContext();

        mBinding.header.option.setText(context.getString(R.string.header_author_option));
        mBinding.header.setTitle(context.getString(R.string.header_author_rec));

        mBinding.header.image.setImageResource(R.drawable.image_home_header_toggle);

        // Lets the toggle image take its drawable's own size instead of the size set in the header
        // layout.
        ViewGroup.LayoutParams layoutParams = mBinding.header.image.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mBinding.header.image.setLayoutParams(layoutParams);

        mBinding.header.setDecorTint(context.getResources().getColor(R.color.color_home_author_decor));
        mBinding.header.setOptionHandler(
                new SingleClickHandler0() {
                    @Override
                    public void onSingleClick() {
                        // Fetches a new set of authors. The presenter ignores taps while a fetch
                        // is still running.
                        mPresenter.refreshAuthorBlock();
                    }
                }
        );

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        // The first argument is half of item_home_padding, the same dimension AuthorAdapter uses
        // to work out card width.
        mBinding.recyclerView.addItemDecoration(new GridSpacesItemDecoration((int) (context.getResources().getDimension(R.dimen.item_home_padding) / 2), DisplayUtils.dp2px(14), false));

        mAuthorAdapter = new AuthorAdapter(new SingleClickHandler1<UserInfo>() {
            @Override
            public void onSingleClick(UserInfo param) {
                // The choice follows the item's current follow status. Not following follows at
                // once, while following goes through the confirm dialog in doUnFollow, and each
                // branch logs its own event first.
                if (!FollowHelper.isFollowing(param.followStatus)) {
                    DCAgent.onEvent(itemView.getContext().getApplicationContext(), "01000024");
                    doFollow(param);
                } else {
                    DCAgent.onEvent(itemView.getContext().getApplicationContext(), "01000025");
                    doUnFollow(param);
                }
            }
        });
        mBinding.recyclerView.setAdapter(mAuthorAdapter);
    }

    @Override
    public void onBindData(@NonNull List<UserInfo> data) {
        // Hide the whole block when there are fewer than three authors
        if (data.size() < 3) {

            // Height 0 keeps the holder in the outer list but takes no space. The else branch
            // restores WRAP_CONTENT so that a recycled, hidden holder shows again.
            ViewGroup.LayoutParams layoutParams = mBinding.getRoot().getLayoutParams();
            layoutParams.height = 0;
            mBinding.getRoot().setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mBinding.getRoot().getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mBinding.getRoot().setLayoutParams(layoutParams);
            // Inflate one item only to read its height, then size the grid to fit all rows
            ItemHomeAuthorListBinding binding = ItemHomeAuthorListBinding.inflate(LayoutInflater.from(mBinding.recyclerView.getContext()), mBinding.recyclerView, false);
            // (n - 1) / 3 + 1 is the row count rounded up. For example, 7 authors give 6 / 3 + 1 =
            // 3 rows, multiplied by the card root's declared layout height.
            mBinding.recyclerView.getLayoutParams().height = data.size() == 0 ? 0 : ((data.size() - 1) / 3 + 1) * binding.getRoot().getLayoutParams().height;
            mBinding.recyclerView.setLayoutParams(mBinding.recyclerView.getLayoutParams());
            mAuthorAdapter.setData(data);
            // Needed because setData sends no notification of its own.
            mAuthorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleNetResult(int code, @Nullable Popup popup) {
        if (mBaseActivity != null)
            mBaseActivity.handleNetResult(code, popup);
    }

    @Override
    public void onAttachedFromWindow() {
        super.onAttachedFromWindow();
        // Attach may run more than once. The flag keeps a single subscription until detach clears
        // it.
        if (!mSubscribed) {
            mSubscribed = true;
            mPresenter.subscribe();
        }
    }

    @Override
    public void onDetachedFromRecyclerView() {
        super.onDetachedFromRecyclerView();
        // Drops all of the presenter's subscriptions, including any request still running, and
        // resets the flag so the next attach subscribes again.
        mPresenter.unsubscribe();
        mSubscribed = false;
    }

    @Override
    public void loadAuthor(@NonNull List<UserInfo> list) {
        // Authors from a refresh go through the same hiding and sizing rules as feed data.
        onBindData(list);
    }

    public void setPresenter(@NonNull HomeAuthorContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        mBaseActivity.showLoading();
    }

    @Override
    public void dismissLoading() {
        mBaseActivity.dismissLoading();
    }

    @Override
    public void showNetError() {
        mBaseActivity.showNetError();
    }

    @Override
    public void onFollowStatusChanged(UserInfo userInfo) {
        // Null means the presenter's request failed and shows a retry toast. Otherwise, the first
        // card in the adapter's live list with the same userId takes the new status and refreshes
        // its binding.
        if (userInfo != null) {
            for (UserInfo data : mAuthorAdapter.getData()) {
                if (data.userId == userInfo.userId) {
                    data.followStatus = userInfo.followStatus;
                    data.notifyPropertyChanged(64);
                    return;
                }
            }
        } else {
            T.show(mBaseActivity, R.string.fail_retry);
        }
    }


    protected void doFollow(UserInfo userInfo) {
        mPresenter.follow(userInfo);
    }

    protected void doUnFollow(final UserInfo userInfo) {
        String content = mBaseActivity.getString(R.string.un_follow_confirm, userInfo.authorName);
        String[] buttons = mBaseActivity.getResources().getStringArray(R.array.dialog_buttons);
        final AppDialogFragment dialogFragment = AppDialogFragment.getInstance(mBaseActivity.getSupportFragmentManager(), content, buttons);
        // Only button index 1 is wired to unfollow. The listener dismisses the dialog itself after
        // calling the presenter.
        dialogFragment.addListener(1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.unFollow(userInfo);
                dialogFragment.dismissAllowingStateLoss();
            }
        });
        dialogFragment.show(mBaseActivity.getSupportFragmentManager());
    }
}
