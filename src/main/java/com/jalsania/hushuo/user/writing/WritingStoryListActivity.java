/*
 * Shows the user's stories in writing as a paged list, creating its presenter and adapter itself.
 * onCreate stores the presenter before the RecyclerView setup that uses it, and it registers the
 * RxBus listeners before subscribe starts the first page request. Results arrive through
 * onGetWritingStoryList, which replaces or appends adapter data, and through onGetAuthorName,
 * which fills in missing author names. Delete and add-or-edit bus events patch the same adapter
 * list in place, and onDestroy releases both the presenter's requests and the bus subscriptions.
 */
package com.jalsania.hushuo.user.writing;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseLoadMoreActivity;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.StoryWriting;
import com.jalsania.hushuo.data.repository.StoryWritingRepository;
import com.jalsania.hushuo.data.source.remote.StoryWritingRemoteDataSource;
import com.jalsania.hushuo.databinding.ActivityWritingStoryBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 个人主页我编写的故事列表
 */
public class WritingStoryListActivity extends BaseLoadMoreActivity<WritingStoryContract.Presenter>
        implements WritingStoryContract.View{
    private WritingStoryContract.Presenter mPresenter;
    private VerticalWritingStoryAdapter mAdapter;
    private ActivityWritingStoryBinding mBinding;
    @NonNull
    private CompositeSubscription mSubscription = new CompositeSubscription();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_writing_story);
        setToolbar(mBinding.toolbar, R.string.writing_story);
        WritingStoryContract.Presenter presenter = new WritingStoryPresenter(this,
                StoryWritingRepository.newInstance(StoryWritingRemoteDataSource.newInstance()));
        // Must run before initRecyclerView, which hands mPresenter to the load-more widgets, and
        // before the subscribe call below; until then mPresenter is null.
        setPresenter(presenter);
        initRecyclerView();
        register();
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the name only while the presenter has none cached, so the request repeats on
        // each resume until one succeeds.
        mPresenter.queryAuthorNameIfNeeded();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new VerticalWritingStoryAdapter();
        initLoadMoreWidgets(mBinding.recyclerView, mAdapter, mPresenter, true);
    }

    @Override
    public void onGetWritingStoryList(@NonNull List<StoryWriting> storyWritingList, boolean isLoadMore) {
        // A load-more page is appended: with 10 rows shown and 5 new ones, the inserted range
        // starts at 10 and spans 5. An empty page changes nothing.
        if (isLoadMore) {
            if (!storyWritingList.isEmpty()) {
                int preSize = mAdapter.getItemCount();
                mAdapter.appendDataList(storyWritingList);
                mBinding.recyclerView.getAdapter().notifyItemRangeInserted(preSize, storyWritingList.size());
            }
        } else {
            // Read from the launching intent's extras; it defaults to false when the extra is
            // absent.
            boolean goToWritingIfEmpty = ParamFetcher.getAsBoolean(getIntent().getExtras(), "goToWritingIfEmpty",
                    false);

            // A refresh replaces the whole list and redraws it with notifyDataSetChanged, or it
            // shows the empty view when no entries came back.
            if (storyWritingList.isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
                mAdapter.setDataList(storyWritingList);
                mBinding.recyclerView.getAdapter().notifyDataSetChanged();
            }

            // Runs after every refresh, empty or not, because the check looks for source-2 entries
            // rather than at the list size.
            checkGoToWriting(storyWritingList, goToWritingIfEmpty);
        }
    }

    /**
     * 是否立即跳转到编写页面
     *
     * @param storyWritingList 编写的故事列表
     * @param goToWritingIfEmpty 列表若为空,是否跳转到编写页面
     */
    private void checkGoToWriting(@NonNull List<StoryWriting> storyWritingList, boolean goToWritingIfEmpty) {
        /* 列表是否有自创故事 */
        boolean hasSelfWriting = false;
        // Stops at the first entry whose source is 2; an empty list leaves the flag false.
        for (StoryWriting storyWriting : storyWritingList) {
            if (storyWriting.source == 2) {
                hasSelfWriting = true;
                break;
                }
            }

        // With no such entry and the intent flag set, this reports the event, opens the
        // "authorName" route and finishes. A list made up only of entries from other sources
        // triggers this too.
        if (!hasSelfWriting && goToWritingIfEmpty) {
            // DC 内容运营(无您的作品)跳到编辑页
            DCAgent.onEvent(getApplicationContext(), "01000010");
            ActivityRouter.getInstance().startActivity(this, "authorName");
            finish();
        }
    }

    @Override
    public void onGetAuthorName(String authorName) {
        // Writes the name only into entries that have none and notifies each changed row by index;
        // for example, null names at 0 and 2 give two notifyItemChanged calls.
        for (int i = 0; i < mAdapter.getDataList().size(); i++) {
            StoryWriting storyWriting = mAdapter.getDataList().get(i);
            if (storyWriting.authorName == null) {
                storyWriting.authorName = authorName;
                mBinding.recyclerView.getAdapter().notifyItemChanged(i);
            }
        }
    }

    public void setPresenter(@NonNull WritingStoryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's pending requests and then the bus listeners, so no callback
        // reaches this activity after it is destroyed.
        mPresenter.unsubscribe();
        mSubscription.clear();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_writing_story_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // The add item reports an event and opens the "authorName" route without finishing, so
            // this list stays underneath it; other items go to the superclass.
            case R.id.add:
                // DC 内容运营(创)
                DCAgent.onEvent(getApplicationContext(), "09000001");
                ActivityRouter.getInstance().startActivity(this, "authorName");
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Both listeners observe on the UI scheduler because they change the adapter list and notify
     * the RecyclerView, which has to happen on the main thread.
     */
    private void register() {
        /* 删除、添加和编辑编写中故事完成后，更新列表数据 */
        Subscription subscription = RxBus.getDefault().toObservable(DeleteStoryWritingEvent.class)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<DeleteStoryWritingEvent>() {
                    @Override
                    public void call(DeleteStoryWritingEvent deleteStoryWritingEvent) {
                        List<StoryWriting> dataList = mAdapter.getDataList();
                        // Removes only the first entry with the event's id and notifies that
                        // index; an unknown id changes nothing.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).id == deleteStoryWritingEvent.storyId) {
                                dataList.remove(i);
                                mBinding.recyclerView.getAdapter().notifyItemRemoved(i);
                                break;
                            }
                        }

                        // Checked even when no entry matched, so an already empty list shows the
                        // empty view again.
                        if (dataList.isEmpty()) {
                            showEmptyView();
                    }
                }
            });
        mSubscription.add(subscription);

        subscription = RxBus.getDefault().toObservable(AddOrEditStoryWritingEvent.class)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<AddOrEditStoryWritingEvent>() {
                    @Override
                    public void call(AddOrEditStoryWritingEvent addStoryWritingEvent) {
                        // Stamps the presenter's cached name, which is null until the query
                        // succeeds; a later onGetAuthorName fills it in, because that method
                        // targets null names.
                        addStoryWritingEvent.writing.authorName = mPresenter.getAuthorName();
                        boolean isEdit = false;
                        List<StoryWriting> dataList = mAdapter.getDataList();
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).id == addStoryWritingEvent.writing.id) {
                                dataList.set(i, addStoryWritingEvent.writing);
                                mBinding.recyclerView.getAdapter().notifyItemChanged(i);
                                isEdit = true;
                                break;
                            }
                        }

                        // A writing with no matching id is appended: with 3 rows it lands at index
                        // 3, that position is notified, and the empty view is hidden because the
                        // list now has a row.
                        if (!isEdit) {
                            dataList.add(addStoryWritingEvent.writing);
                            mBinding.recyclerView.getAdapter().notifyItemInserted(dataList.size() - 1);
                            hideEmptyView();
                        }
                    }
                });
        mSubscription.add(subscription);
    }

    private void hideEmptyView() {
        // getRoot is null until the stub has been inflated, so hiding before the first
        // showEmptyView does nothing.
        if (mBinding.viewStubEmpty.getRoot() != null) {
            mBinding.viewStubEmpty.getRoot().setVisibility(android.view.View.GONE);
        }
    }

    /**
     * 显示空页面
     */
    private void showEmptyView() {
        // The first call inflates the stub, which makes it visible; later calls set the inflated
        // root visible again after a hide.
        if (!mBinding.viewStubEmpty.isInflated()) {
            mBinding.viewStubEmpty.getViewStub().inflate();
        } else {
            if (mBinding.viewStubEmpty.getRoot() != null) {
                mBinding.viewStubEmpty.getRoot().setVisibility(android.view.View.VISIBLE);
            }
        }
    }
}
