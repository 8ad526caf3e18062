/*
 * Shows a story's comments in two lists, hottest and latest, which this activity owns and shares
 * with StoryCommentAdapter. The presenter loads pages and calls back through the View methods,
 * which fill or extend those lists and then notify the recycler's outermost adapter. The adapters
 * nest as comment adapter, inside the load-more wrapper, inside the header wrapper, so a position
 * the presenter reports is shifted by the header count before scrolling. Text typed in InputView
 * reaches doSend, which requires login and passes mLineNum on to the presenter. A reply target
 * arrives through reply, and an @ user through onActivityResult. subscribe runs last in onCreate
 * and unsubscribe runs in onDestroy.
 */
package com.jalsania.hushuo.story.comment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseLoadMoreActivity;
import com.jalsania.hushuo.data.entity.Comment;
import com.jalsania.hushuo.data.entity.Reply;
import com.jalsania.hushuo.data.entity.SimpleUserInfo;
import com.jalsania.hushuo.databinding.ActivityStoryCommentBinding;
import com.jalsania.hushuo.input.InputContract;
import com.jalsania.hushuo.input.InputView;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.user.login.LoginDialogHelper;
import com.jalsania.hushuo.widgets.recyclerView.HeaderAndFooterWrapper;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 故事评论页. Router action "storyComment" (storyId, targetCommentId, lineNum): the hottest and the
 * latest comments, pull to refresh, the next page at the bottom, and an input bar to comment or,
 * for the story's author, to reply.
 */
public class StoryCommentActivity extends BaseLoadMoreActivity<StoryCommentContract.Presenter>
        implements StoryCommentContract.View, InputContract.InputViewDelegate {

    /**
     * Request code for the @ user picker started in openAt; onActivityResult acts only on results
     * that carry it.
     */
    private static final int REQUEST_CODE_AT = 0;

    private ActivityStoryCommentBinding mBinding;
    private StoryCommentContract.Presenter mPresenter;
    private StoryCommentAdapter mAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private InputView mInputView;

    /**
     * Both lists are handed to StoryCommentAdapter by reference in onCreate, so the fill methods
     * change them in place; assigning a new list to these fields would leave the adapter showing
     * the old one.
     */
    private final List<Comment> mHottest = new ArrayList<>();
    private final List<Comment> mLatest = new ArrayList<>();

    /**
     * The story line the comments are written at.
     */
    private int mLineNum;

    @Override
    protected boolean fullScreen() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_story_comment);
        setToolbar(mBinding.toolbar, getString(R.string.title_story_comment));

        Bundle extras = getIntent().getExtras();
        // Missing extras fall back to storyId 0, targetCommentId -1 and lineNum 0, and these
        // defaults are passed on to the presenter unchanged.
        long storyId = ParamFetcher.getAsLong(extras, "storyId", 0);
        long targetCommentId = ParamFetcher.getAsLong(extras, "targetCommentId", -1);
        mLineNum = ParamFetcher.getAsInt(extras, "lineNum", 0);

        // The presenter has to exist before the adapter, because the adapter constructor on the
        // next lines takes it.
        mPresenter = new StoryCommentPresenter(this, StoryCommentInjection.provideRepository(), storyId, targetCommentId);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StoryCommentAdapter(mHottest, mLatest, mPresenter);
        // Must run before getLoadMoreWrapper is read two lines down, since the header wrapper is
        // built around that object.
        initLoadMoreWidgets(mBinding.recyclerView, mAdapter, mPresenter, false);
        // The header wrapper is outermost, so the "see more" header comes before every row.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(getLoadMoreWrapper());
        // This replaces whatever adapter the recycler had. As a result, getAdapter() in the
        // callbacks returns the header wrapper, and its notifyDataSetChanged covers the header,
        // the load-more rows and the comments.
        mBinding.recyclerView.setAdapter(mHeaderAndFooterWrapper);

        mBinding.swipeRefreshLayout.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner keeps turning until the presenter calls onPullToRefreshFinish.
                mPresenter.refresh();
            }
        });

        // The integer resource is passed as InputView's length threshold, and this activity is the
        // delegate that receives doSend and openAt.
        mInputView = new InputView(mBinding.inputView, this, getResources().getInteger(R.integer.input_length_threshold));
        mBinding.viewMask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Closing the input also drops the reply target.
                boolean close = mInputView.closeInputIfNeeded(mBinding.viewMask.isShowingSoftInput());
                if (close) {
                    mPresenter.clearReply();
                    mInputView.setReplyUserName(null);
                }
                // Returning true consumes the touch only when the input was actually closed;
                // otherwise the touch passes on to the views below the mask.
                return close;
            }
        });

        // Subscribed last because its callbacks use mAdapter, mHeaderAndFooterWrapper and
        // mInputView, and all of them are set above.
        mPresenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        // Pairs with subscribe in onCreate.
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_AT && resultCode == RESULT_OK && data != null) {
            SimpleUserInfo userInfo = data.getParcelableExtra("userInfo");
            if (userInfo != null) {
                // The picked user is inserted into the input, and the keyboard is then shown again
                // so typing can continue.
                mInputView.receiveAt(userInfo);
                mInputView.showSoftInput();
            }
        }
    }

    // InputContract.InputViewDelegate

    @Override
    public void doSend(@NonNull String content) {
        // When not logged in, only the login dialog is shown; the typed text stays in the input
        // and nothing is sent.
        if (!UserService.getInstance().isLogin()) {
            LoginDialogHelper.showLoginDialog(this);
            return;
        }
        mInputView.hideSoftInput();
        // Whether this becomes a new comment or a reply depends on the reply target the presenter
        // holds, which clearReply drops. The result comes back through afterComment or
        // afterCommentReply.
        mPresenter.comment(content, mLineNum);
    }

    @Override
    public void openAt() {
        // The result returns to onActivityResult with REQUEST_CODE_AT; no extras are passed to the
        // picker.
        ActivityRouter.getInstance().startActivityForResult(this, "at", null, REQUEST_CODE_AT);
    }

    // StoryCommentContract.View

    @Override
    public void backPressed() {
        onBackPressed();
    }

    @Override
    public void beforeComment(int commentAdapterPosition) {
        // The presenter's position counts rows of the comment adapter, so the header count is
        // added to get the outer position. For example, with the see-more header shown (count 1),
        // comment row 3 scrolls to position 4.
        mBinding.recyclerView.smoothScrollToPosition(commentAdapterPosition + mHeaderAndFooterWrapper.getHeadersCount());
    }

    @Override
    public void afterComment(Comment comment) {
        mInputView.setContent(null);
        mInputView.setReplyUserName(null);
        // The new comment is put first in the latest list; the whole list is then redrawn and
        // scrolled to its first row.
        mLatest.add(0, comment);
        mBinding.recyclerView.getAdapter().notifyDataSetChanged();
        mBinding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void afterCommentReply(Reply reply, int commentIndex, int commentAdapterPosition, boolean isHotComment) {
        mInputView.setContent(null);
        mInputView.setReplyUserName(null);
        // Unlike afterComment, this also drops the presenter's reply target, so the next send is a
        // plain comment again.
        mPresenter.clearReply();
        List<Comment> list = isHotComment ? mHottest : mLatest;
        // An index outside the chosen list skips the update, and the reply stays unseen until the
        // list is loaded again.
        if (commentIndex >= 0 && commentIndex < list.size()) {
            Comment comment = list.get(commentIndex);
            // A comment without replies may have a null list, which is created here before the
            // reply is added.
            if (comment.replys == null) {
                comment.replys = new ArrayList<>();
            }
            comment.replys.add(reply);
            mBinding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void reply(String userName) {
        // The edit text takes focus before the keyboard is shown, so typing goes into it.
        mBinding.inputView.editText.requestFocus();
        mInputView.setReplyUserName(userName);
        mInputView.showSoftInput();
    }

    @Override
    public void fillHottestCommentList(List<Comment> datas, long authorUserId) {
        // The hottest list is replaced as a whole; null data leaves it empty.
        mHottest.clear();
        if (datas != null) {
            mHottest.addAll(datas);
        }
        mAdapter.setAuthorUserId(authorUserId);
        // The hottest and newest sections are shown only when at least one hot comment exists.
        mAdapter.setShowHottestAndNewest(!mHottest.isEmpty());
        mBinding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void fillLatestCommentList(List<Comment> datas, long authorUserId, boolean isLoadMore, boolean showSeeMore) {
        // A first page or a refresh replaces the latest list, and a load-more page is appended to
        // it.
        if (!isLoadMore) {
            mLatest.clear();
        }
        if (datas != null) {
            mLatest.addAll(datas);
        }
        mAdapter.setAuthorUserId(authorUserId);
        // "See more" sits above the latest comments loaded from a target comment's offset and
        // reloads the whole list.
        if (showSeeMore) {
            // At most one header is added, so later pages that also ask for see-more keep the
            // existing one.
            if (mHeaderAndFooterWrapper.getHeadersCount() == 0) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_see_more, mBinding.recyclerView, false);
                view.findViewById(R.id.textView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The spinner is started by hand because this refresh does not come from a
                        // pull; onPullToRefreshFinish stops it.
                        mBinding.swipeRefreshLayout.setRefreshing(true);
                        mPresenter.refresh();
                    }
                });
                mHeaderAndFooterWrapper.addHeaderView(view);
            }
        } else if (!isLoadMore && mHeaderAndFooterWrapper.getHeadersCount() > 0) {
            // A fresh first page without see-more removes header 0, the only header this class
            // adds. Load-more pages leave it in place.
            mHeaderAndFooterWrapper.removeHeaderView(0);
        }
        mBinding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onPullToRefreshFinish() {
        // This stops the spinner for both refresh paths, the pull and the see-more header.
        mBinding.swipeRefreshLayout.setRefreshing(false);
    }
}
