/*
 * Drives the message board screen: it loads pages of MsgBoard entries for one user through
 * MsgBoardRepository and passes results to MsgBoardContract.View, and it sends posts, replies,
 * deletes, likes, unlikes and board open/close requests. Every request runs on the io scheduler,
 * is observed on the ui scheduler, and has its Subscription added to one CompositeSubscription.
 * That CompositeSubscription is cleared by unsubscribe() and by every list query that is not a
 * load-more. Paging state lives in a PagerHandler that is also handed to PagerNetSubscriber.
 * onReplyPrepare stores the reply target and row that the next onMsgBoardSend reads, and
 * onReplyClear drops the target so the next send is a new top-level message.
 */
package com.jalsania.hushuo.user.msgboard;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.MsgBoard;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.MsgBoardRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.network.PagerNetSubscriber;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.util.PagerHandler;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MsgBoardPresenter implements MsgBoardContract.Presenter {
  @NonNull private MsgBoardContract.View mView;
  @NonNull private CompositeSubscription mSubscription;
  @NonNull private PagerHandler mPagerHandler;
  @NonNull private MsgBoardRepository mRepository;

  /**
   * Owner of the board; used both for posting and for listing.
   */
  private long                          mUserId;
  /**
   * -1 means there is no message to scroll to; any other value makes subscribe() look up that
   * message's offset before loading the list.
   */
  private final long                    mTargetMsgId;
  /**
   * Id of the message being replied to, or null when the next send is a new message; set by
   * onReplyPrepare and cleared by onReplyClear.
   */
  private Long                          mReplyId;
  /**
   * List row of the message in mReplyId, handed back to the view with the added reply;
   * onReplyClear leaves it unchanged.
   */
  private int                           mMsgBoardIndex;

  public MsgBoardPresenter(@NonNull MsgBoardContract.View view,
                           @NonNull MsgBoardRepository repository,
                           long userId,
                           long targetMsgId) {
    mView = view;
    mRepository = repository;
    mSubscription = new CompositeSubscription();
    mPagerHandler = new PagerHandler();
    mUserId = userId;
    mTargetMsgId = targetMsgId;
  }

  /**
   * With a target id, the list query waits for the offset lookup; otherwise the first page is
   * requested at once.
   */
  @Override
  public void subscribe() {
    if (mTargetMsgId != -1) {  //有需要定位的留言
      queryTargetMsgIdOffset();
    } else {
      queryMsgBoardList(false, false);
    }
  }

  @Override
  public void loadMore() {
    queryMsgBoardList(true, false);
  }

  @Override
  public void unsubscribe() {
    mSubscription.clear();
  }

  @Override
  public void onMsgBoardSend(String content) {
    final Long replyId = mReplyId;
    // The row index is frozen along with the reply id, so the view gets the row chosen at send
    // time even if another row is prepared while the request is in flight.
    final int msgBoardIndex = mMsgBoardIndex;
    Subscription subscription = mRepository.add(mUserId, content, replyId)
        .subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui())
        .subscribe(new NetSubscriber<MsgBoard>(mView) {
          @Override
          protected void onSuccess(int code, @Nullable Popup popup, @Nullable MsgBoard msgBoard) {
            // The reply target is the one captured when the request was sent.
            if (replyId == null) {  //新留言
              mView.afterMsgBoardAdded(msgBoard);
            } else {  //新回复
              mView.afterMsgBoardReplyAdded(msgBoard, msgBoardIndex);
            }
          }

          @Override
          public void onCompleted() {
            super.onCompleted();
            mView.refreshLoadMoreViewVisibility();
          }

          @SuppressWarnings("ThrowableResultOfMethodCallIgnored")
          @Override
          public void onError(Throwable e) {
            // Errors are logged and the load-more view is refreshed; the base NetSubscriber
            // onError is not called here.
            RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
            mView.refreshLoadMoreViewVisibility();
          }
        });

    mSubscription.add(subscription);
  }

  @Override
  public void onMsgBoardDelete(MsgBoard msgBoard, final int index) {
    Subscription subscription = mRepository.del(msgBoard.id)
        .subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui())
        .subscribe(new NetSubscriber<Void>(mView) {
          @Override
          protected void onSuccess(int code, @Nullable Popup popup, @Nullable Void aVoid) {
            // The view removes the caller's row only after the server accepts the delete.
            mView.afterMsgBoardDeleted(index);
          }

          @Override
          public void onCompleted() {
            super.onCompleted();
            mView.refreshLoadMoreViewVisibility();
          }

          @SuppressWarnings("ThrowableResultOfMethodCallIgnored")
          @Override
          public void onError(Throwable e) {
            RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
            mView.refreshLoadMoreViewVisibility();
          }
        });

    mSubscription.add(subscription);
  }

  @Override
  public void onMsgBoardOpen() {
    Subscription subscription = mRepository.open()
        .subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui())
        .subscribe(new NetSubscriber<Void>(mView) {
          @Override
          protected void onSuccess(int code, @Nullable Popup popup, @Nullable Void aVoid) {
            //开启留言而已
            UserInfo userInfo = UserService.getInstance().getUserInfo();
            userInfo.setMsgBoardOn(true);
            UserService.getInstance().recordUserInfo(userInfo);
          }

          @Override
          public void onCompleted() {
            // afterMsgBoardToggle runs on completion and on error, so the view can resync its
            // switch however the request ends.
            mView.afterMsgBoardToggle();
            mView.refreshLoadMoreViewVisibility();
          }

          @SuppressWarnings("ThrowableResultOfMethodCallIgnored")
          @Override
          public void onError(Throwable e) {
            RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
            mView.afterMsgBoardToggle();
            mView.refreshLoadMoreViewVisibility();
          }
        });

    mSubscription.add(subscription);
  }

  @Override
  public void onMsgBoardClose() {
    Subscription subscription = mRepository.close()
        .subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui())
        .subscribe(new NetSubscriber<Void>(mView) {
          @Override
          protected void onSuccess(int code, @Nullable Popup popup, @Nullable Void aVoid) {
            //关闭留言而已
            UserInfo userInfo = UserService.getInstance().getUserInfo();
            // Mirrors onMsgBoardOpen, with the flag set to false.
            userInfo.setMsgBoardOn(false);
            UserService.getInstance().recordUserInfo(userInfo);
          }

          @Override
          public void onCompleted() {
            mView.afterMsgBoardToggle();
            mView.refreshLoadMoreViewVisibility();
          }

          @SuppressWarnings("ThrowableResultOfMethodCallIgnored")
          @Override
          public void onError(Throwable e) {
            RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
            mView.afterMsgBoardToggle();
            mView.refreshLoadMoreViewVisibility();
          }
        });

    mSubscription.add(subscription);
  }

  @Override
  public void onMsgBoardLike(final MsgBoard msgBoard) {
    Subscription subscription = mRepository.like(msgBoard.id)
        .subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui())
        .subscribe(new NetSubscriber<Void>(mView) {
          @Override
          protected void onSuccess(int code, @Nullable Popup popup, @Nullable Void aVoid) {
            // The passed MsgBoard is changed in place only after success, with the count up by one
            // (7 becomes 8); nothing here asks the view to redraw it.
            msgBoard.setHasLiked(true);
            msgBoard.setLikeCount(msgBoard.getLikeCount() + 1);
          }

          @Override
          public void onCompleted() {
            super.onCompleted();
            mView.refreshLoadMoreViewVisibility();
          }

          @Override
          public void onError(Throwable e) {
            RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
            // Like and unlike failures also show a network error, which the send, delete and
            // toggle paths do not.
            mView.showNetError();
            mView.refreshLoadMoreViewVisibility();
          }
        });

    mSubscription.add(subscription);
  }

  @Override
  public void onMsgBoardUnlike(final MsgBoard msgBoard) {
    Subscription subscription = mRepository.unlike(msgBoard.id)
        .subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui())
        .subscribe(new NetSubscriber<Void>(mView) {
          @Override
          protected void onSuccess(int code, @Nullable Popup popup, @Nullable Void aVoid) {
            // Reverses onMsgBoardLike: hasLiked becomes false and the count drops by one, e.g. 8
            // becomes 7.
            msgBoard.setHasLiked(false);
            msgBoard.setLikeCount(msgBoard.getLikeCount() - 1);
          }

          @Override
          public void onCompleted() {
            super.onCompleted();
            mView.refreshLoadMoreViewVisibility();
          }

          @Override
          public void onError(Throwable e) {
            RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
            mView.showNetError();
            mView.refreshLoadMoreViewVisibility();
          }
        });

    mSubscription.add(subscription);
  }

  @Override
  public void onReplyPrepare(MsgBoard msgBoard, int index) {
    // The target id and row are kept for the next onMsgBoardSend; the view is only asked to
    // prefill who the reply is addressed to.
    mReplyId = msgBoard.id;
    mMsgBoardIndex = index;

    if (msgBoard.replys == null || msgBoard.replys.size() == 0) {  //没有回复就给留言者回复
      mView.reply(msgBoard.userName);
    } else {
      // replys.get(0) is treated as the latest reply. If another user wrote it, the reply goes to
      // that user; if the current user wrote it, the reply goes to the message author.
      if (UserService.getInstance().getUserId() != msgBoard.replys.get(0).userId) { //最后的回复不是自己回复的，给最后的回复人回复
        mView.reply(msgBoard.replys.get(0).userName);
      } else {  //最后的回复是自己回复的，继续给留言者回复
        mView.reply(msgBoard.userName);
      }
    }
  }

  @Override
  public void onReplyClear() {
    mReplyId = null;
  }

  @Override
  public void refresh() {
    // Passing showSeeMore false makes queryMsgBoardList call mPagerHandler.refresh() and clear
    // pending requests before loading.
    queryMsgBoardList(false, false);
  }

  private void queryTargetMsgIdOffset() {
    Subscription subscription = mRepository.queryTargetOffset(mTargetMsgId)
        .subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui())
        .subscribe(new NetSubscriber<Integer>(mView) {

          @Override
          protected void onSuccess(int code, @Nullable Popup popup, @Nullable Integer data) {
            // data is the target message's offset. The pager is refreshed and set to it. Above 5,
            // the list query reads it back through getNextOffset() without another refresh and
            // shows the see-more header; e.g. 12 keeps offset 12, while 3 triggers a second
            // refresh inside queryMsgBoardList.
            if (data != null) {
              mPagerHandler.refresh();
              mPagerHandler.setNextOffset(data);
              queryMsgBoardList(false, data > 5);
            } else {
              // With no offset returned, this falls back to the normal first load.
              queryMsgBoardList(false, false);
            }
          }

          @Override
          protected void onFailure(int code, @Nullable Popup popup, @Nullable Integer data) {
            super.onFailure(code, popup, data);
            // Code -40003 closes the page; other failure codes get only the base handling.
            if (-40003 == code) {
              mView.finishPage();
            }
          }

          @Override
          public void onCompleted() {
            super.onCompleted();
            mView.refreshLoadMoreViewVisibility();
          }

          @SuppressWarnings("ThrowableResultOfMethodCallIgnored")
          @Override
          public void onError(Throwable e) {
            RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
            mView.showNetError();
            mView.refreshLoadMoreViewVisibility();
          }
        });

    mSubscription.add(subscription);
  }

  /**
   * @param isLoadMore  是否加载更多
   * @param showSeeMore 是否显示回复太多，点击查看 header
   */
  private void queryMsgBoardList(boolean isLoadMore, final boolean showSeeMore) {
    // A fresh query clears every pending request first, so an older list or action result cannot
    // land after it; load-more leaves running requests alone.
    if (!isLoadMore) {
      // With showSeeMore, the offset set by queryTargetMsgIdOffset is kept instead of being
      // refreshed.
      if (!showSeeMore) {  //回复太多，点击查看，为了防止脏数据
        mPagerHandler.refresh();
      }

      mSubscription.clear();
    }

    // The offset is read when the request is built, and PagerNetSubscriber gets the same
    // PagerHandler together with isLoadMore.
    Subscription subscription = mRepository.list(mUserId, mPagerHandler.getNextOffset())
        .subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui())
        .subscribe(new PagerNetSubscriber<MsgBoard>(mView, mPagerHandler, isLoadMore, false) {

          // Holds the total reported through onGetTotalCount for this request, so it can be passed
          // to fillMsgBoardList.
          private int totalCount;

          @Override
          protected void onGetTotalCount(int totalCount) {
            this.totalCount = totalCount;
          }

          @Override
          protected void onSuccess(int code, @Nullable Popup popup, @NonNull List<MsgBoard> data) {
            mView.fillMsgBoardList(data, totalCount, isLoadMore, showSeeMore);
          }

          @Override
          protected void onFailure(int code, @Nullable Popup popup, @NonNull List<MsgBoard> data) {
            // Only the closed and disabled codes get a view reaction here; other codes are
            // ignored.
            switch (code) {
              case -101:  //留言板已关闭
                mView.onMsgBoardClose();
                break;

              case -102:  //留言板被禁用
                mView.onMsgBoardDisable();
                break;
            }
          }

          @Override
          public void onCompleted() {
            super.onCompleted();
            // afterMsgBoardListQuery runs on completion and on error, so the view can end its
            // loading state either way.
            mView.afterMsgBoardListQuery();
            mView.refreshLoadMoreViewVisibility();
          }

          @Override
          public void onError(Throwable e) {
            RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
            // Unlike the action handlers, this one also calls the base onError after logging.
            super.onError(e);
            mView.afterMsgBoardListQuery();
            mView.refreshLoadMoreViewVisibility();
          }
        });

    mSubscription.add(subscription);
  }
}
