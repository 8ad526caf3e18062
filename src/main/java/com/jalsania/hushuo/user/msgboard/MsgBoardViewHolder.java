/*
 * Binds one message board row: the message through data binding, its parsed multimedia content, a
 * like button, an author-avatar handler and the replies under it. Row taps and like taps are not
 * handled here; they are posted to RxBus as MsgBoardClickEvent and LikeToggleEvent, each carrying
 * the MsgBoard in a Bundle. More than three replies fold into an expand row. The expanded flag is
 * stored on the MsgBoard itself, so the state survives rebinding.
 */
package com.jalsania.hushuo.user.msgboard;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.author.AuthorUserHelper;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.MsgBoard;
import com.jalsania.hushuo.databinding.ItemMsgBoardBinding;
import com.jalsania.hushuo.databinding.ItemMsgBoardReplyBinding;
import com.jalsania.hushuo.databinding.ItemMsgBoardReplyExpandableBinding;
import com.jalsania.hushuo.text.MultiMediaText;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.user.login.LoginDialogHelper;
import com.jalsania.hushuo.user.msgboard.event.LikeToggleEvent;
import com.jalsania.hushuo.user.msgboard.event.MsgBoardClickEvent;

public class MsgBoardViewHolder extends RecyclerView.ViewHolder {
	private ItemMsgBoardBinding mBinding;
	/**
	 * Compared with 2 to decide whether analytics events are sent from the author avatar and the
	 * expand row.
	 */
	private int                 mMsgBoardOwner;

	public MsgBoardViewHolder(ItemMsgBoardBinding binding, int msgBoardOwner) {
		super(binding.getRoot());
		mBinding = binding;
		mMsgBoardOwner = msgBoardOwner;
		// Set once per holder, because the author id arrives as the click parameter instead of
		// from the bound message.
		mBinding.setAuthorHandler(new ClickHandler1<Long>() {
			@Override
			public void onClick(Long param) {
				//留言板主页作者头像埋点
				if (2 == mMsgBoardOwner){
					DCAgent.onEvent(itemView.getContext().getApplicationContext(),
							"11000015");
				}
				AuthorUserHelper.toAuthorUserPage(mBinding.getRoot().getContext(), String.valueOf(param));
			}
		});
	}

	public void bindData(final MsgBoard msgBoard) {
		mBinding.setMsgBoard(msgBoard);

		// A new handler is set on each bind so that it captures the current msgBoard.
		mBinding.setToggleLikeHandler(new ClickHandler0() {
			@Override
			public void onClick() {
				// Logged-out users get the login dialog instead; that path casts the row's context
				// to FragmentActivity.
				if (UserService.getInstance().isLogin()) {
					LikeToggleEvent event = new LikeToggleEvent();

					if (msgBoard.hasLiked) {  //变成没赞
						event.event = 0;
					} else {  //变成赞了
						event.event = 1;
						// The plus overlay is reset to fully visible at normal size, then fades
						// out while growing to 1.3x over 400 ms; only liking plays it.
						mBinding.plus.setAlpha(1f);
						mBinding.plus.setScaleX(1f);
						mBinding.plus.setScaleY(1f);
						mBinding.plus.animate().alpha(0f).scaleX(1.3f).scaleY(1.3f).setDuration(400).start();
					}

					Bundle bundle = new Bundle();
					// The key is the class's simple name, so whoever reads the event must use that
					// same key.
					bundle.putParcelable(MsgBoard.class.getSimpleName(), msgBoard);
					event.data = bundle;

					RxBus.getDefault().post(event);
				} else {
					LoginDialogHelper.showLoginDialog((FragmentActivity) mBinding.getRoot().getContext());
				}
			}
		});

		mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MsgBoardClickEvent event = new MsgBoardClickEvent();
				Bundle bundle = new Bundle();
				bundle.putParcelable(MsgBoard.class.getSimpleName(), msgBoard);
				event.data = bundle;

				RxBus.getDefault().post(event);
			}
		});

		//内容
		mBinding.textViewContent.setText(
				MultiMediaText.parse(mBinding.textViewContent, msgBoard.content).getMediaText());

		//回复
		setReply(msgBoard);

		// Forces pending binding updates now, so a recycled row shows this message at once instead
		// of on a later frame.
		mBinding.executePendingBindings();
	}

	private void setReply(final MsgBoard msgBoard) {
		LayoutInflater inflater = LayoutInflater.from(mBinding.getRoot().getContext());

		//处理回复
		if (msgBoard.replys == null ||
				msgBoard.replys.isEmpty()) {  //没有回复

			// With no replies, any old reply views stay in the layout but hidden.
			mBinding.layoutReplay.setVisibility(View.GONE);

		} else {  //有回复
			mBinding.layoutReplay.setVisibility(View.VISIBLE);

			int replySize = msgBoard.replys.size();

			// Old reply views are removed first, because the holder is recycled and the expand and
			// collapse handlers call setReply again on the same layout.
			mBinding.layoutReplay.removeAllViews();

			// Expanded shows every reply, and the collapse row is added only above three: 5
			// replies give 5 rows plus collapse, 2 give just 2 rows.
			if (msgBoard.expanded) {  //回复展开了
				//全部回复显示出来
				for (int i = 0; i < replySize; i++) {
					ItemMsgBoardReplyBinding itemMsgBoardReplyBinding =
							ItemMsgBoardReplyBinding.inflate(inflater, mBinding.layoutReplay, false);
					itemMsgBoardReplyBinding.setReply(msgBoard.replys.get(i));
					mBinding.layoutReplay.addView(itemMsgBoardReplyBinding.getRoot());
				}

				//是否显示折叠
				if (replySize > 3) {
					ItemMsgBoardReplyExpandableBinding itemMsgBoardReplyExpandableBinding =
							ItemMsgBoardReplyExpandableBinding.inflate(inflater, mBinding.layoutReplay, false);
					itemMsgBoardReplyExpandableBinding.setExpandHandler(new ClickHandler0() {
						@Override
						public void onClick() {
							//收回
							msgBoard.expanded = !msgBoard.expanded;
							setReply(msgBoard);
						}
					});
					itemMsgBoardReplyExpandableBinding.expandable.setText(R.string.msg_board_expandable_collapse_hint);
					itemMsgBoardReplyExpandableBinding.expandable.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_msg_board_expandable_up, 0);
					mBinding.layoutReplay.addView(itemMsgBoardReplyExpandableBinding.getRoot());
				}

			} else {  //回复折叠了
				// Collapsed with more than three replies, e.g. 7, shows the first 3 plus an expand
				// row whose text includes the total 7.
				if (replySize > 3) { //回复太多，就折叠起来

					//显示前3条回复
					for (int i = 0; i < 3; i++) {
						ItemMsgBoardReplyBinding itemMsgBoardReplyBinding =
								ItemMsgBoardReplyBinding.inflate(inflater, mBinding.layoutReplay, false);
						itemMsgBoardReplyBinding.setReply(msgBoard.replys.get(i));
						mBinding.layoutReplay.addView(itemMsgBoardReplyBinding.getRoot());
					}

					ItemMsgBoardReplyExpandableBinding itemMsgBoardReplyExpandableBinding =
							ItemMsgBoardReplyExpandableBinding.inflate(inflater, mBinding.layoutReplay, false);
					itemMsgBoardReplyExpandableBinding.setExpandHandler(new ClickHandler0() {
						@Override
						public void onClick() {
							//留言板主页点击展开埋点
							if (2 == mMsgBoardOwner){
								DCAgent.onEvent(itemView.getContext().getApplicationContext(),
										"11000013");
							}
							//展开
							msgBoard.expanded = !msgBoard.expanded;
							setReply(msgBoard);
						}
					});
					itemMsgBoardReplyExpandableBinding.expandable.setText(
							mBinding.getRoot().getContext().getString(R.string.msg_board_expandable_expand_hint, replySize));
					itemMsgBoardReplyExpandableBinding.expandable.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_msg_board_expandable_down, 0);
					mBinding.layoutReplay.addView(itemMsgBoardReplyExpandableBinding.getRoot());

				} else {  //回复太少，就全部显示出来

					//补充回复 item
					for (int i = 0; i < replySize; i++) {
						ItemMsgBoardReplyBinding itemMsgBoardReplyBinding =
								ItemMsgBoardReplyBinding.inflate(inflater, mBinding.layoutReplay, false);
						itemMsgBoardReplyBinding.setReply(msgBoard.replys.get(i));
						mBinding.layoutReplay.addView(itemMsgBoardReplyBinding.getRoot());
					}

				}
			}
		}
	}
}
