/*
 * Shows one user's message board as a pull-to-refresh, load-more list with a bottom input bar,
 * acting as the view side of a presenter pair. onCreateView reads the flags stored by getInstance,
 * builds a MsgBoardPresenter, wraps the MsgBoardAdapter in a load-more wrapper and then a header
 * wrapper, and wires the input bar; onViewCreated then starts the first load. The presenter
 * answers through the fill and after callbacks, which edit the shared mList in place and notify
 * the outer adapter. While resumed, RxBus events for board toggles, likes and item clicks go to
 * the presenter or open a bottom action dialog. The host activity may supply board state through
 * MsgBoardInfoListener and mirror input actions through MsgBoardInputViewDelegate.
 */
package com.jalsania.hushuo.user.msgboard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseLoadMoreFragment;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.MsgBoard;
import com.jalsania.hushuo.databinding.DialogMsgBoardBinding;
import com.jalsania.hushuo.databinding.FragmentMsgBoardBinding;
import com.jalsania.hushuo.input.InputContract;
import com.jalsania.hushuo.input.InputView;
import com.jalsania.hushuo.message.MessageService;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.user.msgboard.event.LikeToggleEvent;
import com.jalsania.hushuo.user.msgboard.event.MsgBoardClickEvent;
import com.jalsania.hushuo.user.msgboard.event.MsgBoardToggleEvent;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.widgets.dialog.AppDialogFragment;
import com.jalsania.hushuo.widgets.recyclerView.HeaderAndFooterWrapper;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MsgBoardFragment extends BaseLoadMoreFragment<MsgBoardContract.Presenter> implements
        InputContract.InputViewDelegate, MsgBoardContract.View
{
    /**
     * Set in onCreateView; the view callbacks below use it without a null check, so they must only
     * be called after the view exists.
     */
    private FragmentMsgBoardBinding mBinding;

    /**
     * Assigned only through setPresenter in onCreateView; onPause and onDestroy both unsubscribe
     * it.
     */
    private MsgBoardContract.Presenter mPresenter;

    private MsgBoardAdapter mMsgBoardAdapter;

    /**
     * Holds the RxBus subscriptions from registerEvent; clear() in onPause empties it but keeps it
     * usable, so each onResume subscribes again without stacking duplicate handlers.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * The same list instance is handed to MsgBoardAdapter, so it is final and only ever mutated in
     * place, followed by a notify call on the outer adapter.
     */
    private final List<MsgBoard> mList = new ArrayList<>();

    private InputView mInputView;

    private long mUserId;

    /**
     * Set in onAttach only when the host implements the interface and nulled in onDetach, so every
     * use checks for null.
     */
    @Nullable
    private MsgBoardInputViewDelegate mInputViewDelegate;
    /**
     * When this is null the board counts as off and not enabled, and the owner id reads as -1.
     */
    @Nullable
    private MsgBoardInfoListener mMsgBoardInfoListener;

    /**
     * A value of 1 selects one set of analytics event codes in the action dialog and any other
     * value selects the other set; it is also passed to the adapter.
     */
    private int mFrom;

    private boolean mHideSetting;
    private boolean mHideInputView;
    private boolean mHideActionDelete;
    /**
     * Set once the action dialog is shown and cleared by its dismiss listener; it stops showDialog
     * from opening a second dialog.
     */
    private boolean mActionDialogShowing;

    /**
     * Outer adapter on the list; it wraps the base class's load-more wrapper and holds at most one
     * header, the see-more view.
     */
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    /**
     * Stores all six values under fixed keys so they survive fragment re-creation; onCreate reads
     * five of them back and onCreateView reads msg_id, so the keys must match on both sides.
     */
    public static MsgBoardFragment getInstance(int from,
                                               long userId,
                                               long targetMsgId,
                                               boolean hideSetting,
                                               boolean hideInputView,
                                               boolean hideActionDelete)
    {
        MsgBoardFragment msgBoardFragment = new MsgBoardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putLong("user_id", userId);
        bundle.putLong("msg_id", targetMsgId);
        bundle.putBoolean("hide_setting", hideSetting);
        bundle.putBoolean("hide_input_view", hideInputView);
        bundle.putBoolean("hide_action_delete", hideActionDelete);
        msgBoardFragment.setArguments(bundle);
        return msgBoardFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created through
        // getInstance.
        mFrom = getArguments().getInt("from");
        mUserId = getArguments().getLong("user_id");
        mHideSetting = getArguments().getBoolean("hide_setting");
        mHideInputView = getArguments().getBoolean("hide_input_view");
        mHideActionDelete = getArguments().getBoolean("hide_action_delete");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        mBinding = FragmentMsgBoardBinding.inflate(inflater, container, false);
        // The input bar is hidden when the caller asked for that or the board is not on; the same
        // expression is recomputed after sends, mask touches and toggles. onAttach has already
        // run, so the listener is known here.
        mBinding.setHideInputView(mHideInputView || !isMsgBoardOn());
        // The disabled tip shows only when the board is disabled and the viewer is not its owner.
        // With no listener, enable is false and the owner id is -1, so the tip shows unless the
        // current user id is also -1.
        if(!isMsgBoardEnable() && getMsgBoardUserId() != UserService.getInstance().getUserId())
        {
            showDisableView();
        } else
        {
            hideDisableView();
        }

        long targetMsgId = getArguments().getLong("msg_id");

        // A new presenter is built on each view creation and replaces the previous one; the target
        // message id reaches only the presenter.
        MsgBoardContract.Presenter presenter = new MsgBoardPresenter(
                this,
                MsgBoardInjection.provideMsgBoardRepository(),
                mUserId,
                targetMsgId);
        setPresenter(presenter);
        mBinding.swipeRefreshLayout
                .setOnRefreshListener(new PullToRefreshView.OnRefreshListener()
                {
                    @Override
                    public void onRefresh()
                    {
                        // Pull-to-refresh reloads by subscribing the presenter again.
                        mPresenter.subscribe();
                    }
                });
        mBinding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(),
                                                                                  LinearLayoutManager.VERTICAL,
                                                                                  false));
        mMsgBoardAdapter = new MsgBoardAdapter(mList, mHideSetting, mFrom);
        initLoadMoreWidgets(mBinding.recyclerView, mMsgBoardAdapter, mPresenter, false);
        // The base class's load-more wrapper is wrapped again here, and this outer wrapper is the
        // adapter set on the list, so every notify call below goes through it.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(getLoadMoreWrapper());
        mBinding.recyclerView.setAdapter(mHeaderAndFooterWrapper);

        mInputView = new InputView(mBinding.inputView,
                                   this,
                                   getResources().getInteger(R.integer.msg_board_input_length_threshold));
        mInputView.setEnableAt(false);
        mInputView.setDefaultHint(R.string.msg_board_input_hint);

        // Touching the mask asks the input view to close, passing the current soft-input state.
        // When it closes, the reply target, text and reply name are cleared in both this fragment
        // and the host, and the bar's visibility is reset. Returning true consumes the touch and
        // false lets it pass through.
        mBinding.viewMask.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                boolean close = mInputView
                        .closeInputIfNeeded(mBinding.viewMask.isShowingSoftInput());
                if(close)
                {
                    mPresenter.onReplyClear();
                    mInputView.setContent(null);
                    mInputView.setReplyUserName(null);
                    if(mInputViewDelegate != null)
                        mInputViewDelegate.clearContent();
                    mBinding.setHideInputView(mHideInputView || !isMsgBoardOn());
                }

                return close;
            }
        });

        // Once the keyboard hides, focus is taken off both this input and the host's, so neither
        // keeps a cursor.
        KeyboardVisibilityEvent
                .registerEventListener(getActivity(), new KeyboardVisibilityEventListener()
                {
                    @Override
                    public void onVisibilityChanged(boolean isOpen)
                    {
                        if(!isOpen)
                        {
                            mInputView.clearFocus();
                            if(mInputViewDelegate != null)
                                mInputViewDelegate.clearFocus();
                        }
                    }
                });

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs here, after onCreateView has created the presenter.
        mPresenter.subscribe();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Paired with the clear in onPause, so event handlers are active only while the fragment
        // is resumed.
        registerEvent();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mPresenter.unsubscribe();
        mCompositeSubscription.clear();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Both host interfaces are optional; a host that implements neither leaves both fields
        // null.
        if(context instanceof MsgBoardInputViewDelegate)
            mInputViewDelegate = (MsgBoardInputViewDelegate) context;
        if(context instanceof MsgBoardInfoListener)
            mMsgBoardInfoListener = (MsgBoardInfoListener) context;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mInputViewDelegate = null;
        mMsgBoardInfoListener = null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Repeats the onPause cleanup.
        mPresenter.unsubscribe();
        mCompositeSubscription.clear();
    }

    public void setPresenter(@NonNull MsgBoardContract.Presenter presenter)
    {
        mPresenter = presenter;
    }

    @Override
    public void doSend(@NonNull String content)
    {
        mInputView.hideSoftInput();
        mPresenter.onMsgBoardSend(content);
    }

    @Override
    public void openAt()
    {

    }

    @Override
    public void reply(String name)
    {
        // Forces the input bar visible even if the flags hid it, then focuses it, sets the reply
        // name and opens the keyboard; the host gets the same reply name.
        mBinding.setHideInputView(false);
        mBinding.inputView.editText.requestFocus();
        mInputView.setReplyUserName(name);
        mInputView.showSoftInput();

        if(mInputViewDelegate != null)
            mInputViewDelegate.reply(name);
    }

    @Override
    public void fillMsgBoardList(List<MsgBoard> msgBoardList,
                                 int totalCount,
                                 boolean isLoadMore,
                                 boolean showSeeMore)
    {
        // A fresh load replaces the list and a load-more appends to it; for example, 20 items
        // followed by a load-more of 10 gives 30.
        if(!isLoadMore)
        {
            mList.clear();
        }
        mList.addAll(msgBoardList);

        // The total comes from the server and can be larger than mList.size().
        mMsgBoardAdapter.setTotalCount(totalCount);

        // Removing header 0 before adding keeps at most one see-more header, so repeated fills do
        // not stack them; without showSeeMore any existing header is removed.
        if(showSeeMore)
        {
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_see_more, mBinding.recyclerView, false);
            View clickView = view.findViewById(R.id.textView);
            clickView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The spinner started here is stopped when the presenter calls
                    // afterMsgBoardListQuery.
                    mBinding.swipeRefreshLayout.setRefreshing(true);
                    MessageService.getInstance().queryMessageCount();
                    mPresenter.refresh();
                }
            });
            if(mHeaderAndFooterWrapper.getHeadersCount() > 0)
                mHeaderAndFooterWrapper.removeHeaderView(0);
            mHeaderAndFooterWrapper.addHeaderView(view);
        } else
        {
            if(mHeaderAndFooterWrapper.getHeadersCount() > 0)
                mHeaderAndFooterWrapper.removeHeaderView(0);
        }
        // A full refresh is used because the header may have been added or removed as well as the
        // list changed.
        mBinding.recyclerView.getAdapter().notifyDataSetChanged();
        // Once data has arrived the disabled tip is hidden, even if showDisableView ran earlier.
        hideDisableView();
    }

    @Override
    public void afterMsgBoardAdded(MsgBoard msgBoard)
    {
        // Resets the input state in the same way as a mask touch, and also hides the host's
        // keyboard before showing the success toast.
        mInputView.hideSoftInput();
        mInputView.setContent(null);
        mInputView.setReplyUserName(null);
        if(mInputViewDelegate != null)
        {
            mInputViewDelegate.hideSoftInput();
            mInputViewDelegate.clearContent();
        }
        mBinding.setHideInputView(mHideInputView || !isMsgBoardOn());
        mPresenter.onReplyClear();
        T.show(getActivity(), R.string.msg_board_send_success);
        mBinding.recyclerView.smoothScrollToPosition(0);

        // The new item goes to the front and the total rises by one. Position 0 is rebound and
        // position 1 is inserted, the same one-position offset from list indexes that the reply
        // and delete callbacks use.
        mList.add(0, msgBoard);
        mMsgBoardAdapter.addTotalCount(1);
        mBinding.recyclerView.getAdapter().notifyItemChanged(0);
        mBinding.recyclerView.getAdapter().notifyItemInserted(1);
    }

    @Override
    public void afterMsgBoardReplyAdded(MsgBoard reply, int index)
    {
        mInputView.hideSoftInput();
        mInputView.setContent(null);
        mInputView.setReplyUserName(null);
        if(mInputViewDelegate != null)
        {
            mInputViewDelegate.hideSoftInput();
            mInputViewDelegate.clearContent();
        }
        mBinding.setHideInputView(mHideInputView || !isMsgBoardOn());
        mPresenter.onReplyClear();

        // A null reply only resets the input state and leaves the list unchanged.
        if(reply != null)
        {
            // index is the list index passed to onReplyPrepare from the action dialog; the reply
            // goes first in that item's replys list, which is created with room for one entry when
            // it is null.
            MsgBoard msgBoard = mList.get(index);
            if(msgBoard.replys == null)
                msgBoard.replys = new ArrayList<>(1);
            msgBoard.replys.add(0, reply);
            // Item 0 is the header, so list index maps to adapter position index + 1.
            mBinding.recyclerView.getAdapter().notifyItemChanged(index + 1);
            mBinding.recyclerView.smoothScrollToPosition(index + 1);
        }
    }

    @Override
    public void afterMsgBoardDeleted(int index)
    {
        // index comes from showDeleteConfirmDialog; the item is removed and the total drops by
        // one, then position 0 is rebound and position index + 1 is removed.
        mList.remove(index);
        mMsgBoardAdapter.addTotalCount(-1);
        mBinding.recyclerView.getAdapter().notifyItemChanged(0);
        mBinding.recyclerView.getAdapter().notifyItemRemoved(index + 1);
    }

    @Override
    public void afterMsgBoardListQuery()
    {
        // Also stops the spinner started by the see-more click.
        mBinding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void afterMsgBoardToggle()
    {
        mBinding.setHideInputView(mHideInputView || !isMsgBoardOn());
    }

    @Override
    public void finishPage()
    {
        if(getActivity() != null)
            getActivity().finish();
    }

    @Override
    public void onMsgBoardDisable()
    {
        // Show the tip view.
        showDisableView();
    }

    @Override
    public void onMsgBoardClose()
    {
        // Hide the input view.
        mBinding.setHideInputView(true);
    }

    @Override
    public void refreshLoadMoreViewVisibility()
    {
        // The load-more footer is shown only when the adapter has items.
        setLoadMoreViewVisibility(!mMsgBoardAdapter.isEmpty());
    }

    private void registerEvent()
    {
        // Open/close the message board.
        mCompositeSubscription.add(RxBus.getDefault().toObservable(MsgBoardToggleEvent.class)
                                           .subscribe(new Action1<MsgBoardToggleEvent>()
                                           {
                                               @Override
                                               public void call(MsgBoardToggleEvent
                                                                        msgBoardToggleEvent)
                                               {
                                                   // Event 0 closes the board and event 1 opens it, and
                                                   // each one also records an analytics event through
                                                   // DCAgent; any other value is ignored.
                                                   switch(msgBoardToggleEvent.event)
                                                   {
                                                       case 0:
                                                           mPresenter.onMsgBoardClose();
                                                           DCAgent.onEvent(getContext()
                                                                                   .getApplicationContext(),
                                                                           "03000025");
                                                           break;
                                                       case 1:
                                                           mPresenter.onMsgBoardOpen();
                                                           DCAgent.onEvent(getContext()
                                                                                   .getApplicationContext(),
                                                                           "03000026");
                                                           break;
                                                   }
                                               }
                                           }));

        mCompositeSubscription.add(RxBus.getDefault().toObservable(LikeToggleEvent.class)
                                           .subscribe(new Action1<LikeToggleEvent>()
                                           {
                                               @Override
                                               public void call(LikeToggleEvent likeToggleEvent)
                                               {
                                                   // Event 0 unlikes and event 1 likes; any other value
                                                   // is ignored. The item is read from the event's
                                                   // bundle under MsgBoard's simple class name, the
                                                   // same key used for click events.
                                                   switch(likeToggleEvent.event)
                                                   {
                                                       case 0:
                                                           MsgBoard msgBoard = likeToggleEvent.data.getParcelable(
                                                                   MsgBoard.class.getSimpleName());
                                                           mPresenter.onMsgBoardUnlike(msgBoard);
                                                           break;
                                                       case 1:
                                                           // A like records an extra analytics event only when
                                                           // the viewer is not the board's owner.
                                                           if(!UserService.getInstance()
                                                                   .isMe(getMsgBoardUserId()))
                                                           {
                                                               DCAgent.onEvent(getContext()
                                                                                       .getApplicationContext(),
                                                                               "11000014");
                                                           }

                                                           msgBoard = likeToggleEvent.data.getParcelable(
                                                                   MsgBoard.class.getSimpleName());
                                                           mPresenter.onMsgBoardLike(msgBoard);
                                                           break;
                                                   }
                                               }
                                           }));

        mCompositeSubscription.add(RxBus.getDefault().toObservable(MsgBoardClickEvent.class)
                                           .subscribe(new Action1<MsgBoardClickEvent>()
                                           {
                                               @Override
                                               public void call(MsgBoardClickEvent
                                                                        msgBoardClickEvent)
                                               {
                                                   // The item arrives as a parcelled copy.
                                                   MsgBoard msgBoard = msgBoardClickEvent.data
                                                           .getParcelable(MsgBoard.class
                                                                                  .getSimpleName());

                                                   // Nothing to offer when both actions are hidden.
                                                   if(hideActionReply(msgBoard)
                                                           && hideActionDelete())
                                                   {
                                                       return;
                                                   }

                                                   // indexOf compares with equals, so the copy matches
                                                   // a list entry only through MsgBoard's equals. A
                                                   // result of -1 means the item is not in the current
                                                   // list, and no dialog opens.
                                                   int index = mList.indexOf(msgBoard);
                                                   if(index < 0)
                                                       return;
                                                   showDialog(index);
                                               }
                                           }));

    }

    private void showDialog(int index)
    {
        // Prevent dialog show twice.
        if(!mActionDialogShowing)
        {
            // Builds a bottom action sheet with reply, delete and cancel; the binding flags decide
            // which actions are visible.
            Dialog dialog = new Dialog(getActivity(), R.style.MsgBoardDialog);
            DialogMsgBoardBinding binding = DialogMsgBoardBinding
                    .inflate(LayoutInflater.from(getActivity()), null);
            // Reply follows the same board, author and owner rule that was checked before
            // opening.
            binding.setHideActionReply(hideActionReply(mList.get(index)));
            binding.setReplyHandler(new ClickHandler0()
            {
                @Override
                public void onClick()
                {
                    if(mFrom == 1)
                    {
                        DCAgent.onEvent(getContext().getApplicationContext(),
                                        "03000030");
                    } else
                    {
                        DCAgent.onEvent(getContext().getApplicationContext(),
                                        "11000011");
                    }
                    // The nested 200 ms posts prepare the reply about 200 ms after the tap and
                    // scroll to position index + 1 about 400 ms after it, both after the dialog
                    // has been dismissed. index is the value captured when the dialog opened.
                    dialog.dismiss();
                    mBinding.recyclerView.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            mBinding.recyclerView.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    mBinding.recyclerView.smoothScrollToPosition(index + 1);
                                }
                            }, 200);
                            mPresenter.onReplyPrepare(mList.get(index), index);
                        }
                    }, 200);
                }
            });
            binding.setHideActionDelete(hideActionDelete());
            binding.setDeleteHandler(new ClickHandler0()
            {
                @Override
                public void onClick()
                {
                    if(mFrom == 1)
                    {
                        DCAgent.onEvent(getContext().getApplicationContext(),
                                        "03000031");
                    } else
                    {
                        DCAgent.onEvent(getContext().getApplicationContext(),
                                        "11000012");
                    }
                    dialog.dismiss();
                    // Delete does not run at once; it goes through a confirmation dialog.
                    showDeleteConfirmDialog(index);
                }
            });
            binding.setCancelHandler(new ClickHandler0()
            {
                @Override
                public void onClick()
                {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(binding.getRoot());
            // Because the flag is reset here, every way of closing (a button, back, or a touch
            // outside) lets the dialog open again.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                    mActionDialogShowing = false;
                }
            });

            // The sheet sits at the bottom at full screen width. The dialog is shown and the flag
            // set only inside this block, so without a window nothing shows and the flag stays
            // false.
            Window dialogWindow = dialog.getWindow();
            if(dialogWindow != null)
            {
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.x = 0;
                lp.y = 0;
                lp.width = getResources().getDisplayMetrics().widthPixels;
                binding.getRoot().measure(0, 0);
                lp.alpha = 9f;
                dialogWindow.setAttributes(lp);
                dialog.show();
                mActionDialogShowing = true;
            }
        }
    }

    private void showDeleteConfirmDialog(final int index)
    {
        // Any dialog already shown under the "dialog" tag is dismissed first, so only one
        // confirmation is up at a time.
        AppDialogFragment fragment = (AppDialogFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag("dialog");
        if(fragment != null)
            fragment.dismissAllowingStateLoss();

        String content = getString(R.string.msg_board_dialog_delete_confirm);
        String[] buttons = getResources().getStringArray(R.array.msg_board_dialog_delete_buttons);
        fragment = AppDialogFragment
                .getInstance(getActivity().getSupportFragmentManager(), content, buttons);
        final AppDialogFragment finalFragment = fragment;
        // Only button 1 gets a listener here; it closes the dialog and asks the presenter to
        // delete mList.get(index), which later calls afterMsgBoardDeleted with the same index.
        fragment.addListener(1, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finalFragment.dismissAllowingStateLoss();
                mPresenter.onMsgBoardDelete(mList.get(index), index);
            }
        });
        fragment.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    /**
     * Public hook that lets the host drop the current reply target.
     */
    public void onReplyUser()
    {
        mPresenter.onReplyClear();
    }

    private boolean isMsgBoardOn()
    {
        return mMsgBoardInfoListener != null && mMsgBoardInfoListener.isCurrentUserMsgBoardOn();
    }

    private boolean isMsgBoardEnable()
    {
        return mMsgBoardInfoListener != null && mMsgBoardInfoListener
                .isCurrentUserMsgBoardEnable();
    }

    private long getMsgBoardUserId()
    {
        // -1 stands for an unknown owner when no host listener is attached.
        return mMsgBoardInfoListener != null ? mMsgBoardInfoListener.getMsgBoardOwnerUserId() : -1;
    }

    private boolean hideActionReply(MsgBoard msgBoard)
    {
        // Reply is hidden when the board is off, the item is null, or the viewer is neither the
        // item's author nor the board's owner. Example: author 5, owner 7 and viewer 9 hides it;
        // viewer 5 or viewer 7 shows it.
        return !isMsgBoardOn() || msgBoard == null ||
                (msgBoard.userId != UserService.getInstance().getUserId()
                        && getMsgBoardUserId() != UserService.getInstance().getUserId());
    }

    private boolean hideActionDelete()
    {
        // Delete is hidden only when the caller asked for that and the viewer is not the owner;
        // the owner always sees it. Example: flag true, owner 7, viewer 9 hides it; viewer 7 shows
        // it.
        return mHideActionDelete && getMsgBoardUserId() != UserService.getInstance().getUserId();
    }

    private void hideDisableView()
    {
        // The root is null until the stub has been inflated, so a call before any showDisableView
        // does nothing.
        if(mBinding.viewStubDisable.getRoot() != null)
            mBinding.viewStubDisable.getRoot().setVisibility(View.GONE);
    }

    private void showDisableView()
    {
        // The first call inflates the stub, which then shows its layout; later calls only make the
        // existing root visible again.
        if(!mBinding.viewStubDisable.isInflated())
            mBinding.viewStubDisable.getViewStub().inflate();
        else if(mBinding.viewStubDisable.getRoot() != null)
            mBinding.viewStubDisable.getRoot().setVisibility(View.VISIBLE);
    }
}
