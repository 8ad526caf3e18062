/*
 * Drives the search screen by loading hot search words when subscribed, autocomplete suggestions
 * for typed text, and paged story search results. Each request reads from the repository on the io
 * scheduler and calls back on the ui scheduler. Every request's Subscription goes into one shared
 * CompositeSubscription, which unsubscribe() clears. A keyword search stores the keyword and
 * resets paging before querying. loadMore() then reuses that stored keyword with the pager's next
 * offset, so searchByKeyword must run first. Results are flattened into one list of authors and
 * stories with section headers and handed to the view.
 */
package com.jalsania.hushuo.search;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.Autocomplete;
import com.jalsania.hushuo.data.entity.HotSearchWord;
import com.jalsania.hushuo.data.entity.ISearchResult;
import com.jalsania.hushuo.data.entity.ListHeader;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.SearchResult;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.SearchRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.util.PagerHandler;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SearchPresenter implements SearchContract.Presenter {
    @NonNull
    private SearchRepository mRepository;
    @NonNull
    private SearchContract.View mView;
    @NonNull
    private CompositeSubscription mSubscription;
    @NonNull
    private PagerHandler mPagerHandler;

    /**
     * Set by searchByKeyword and reused by every loadMore call; it stays null until the first
     * search.
     */
    private String mKeyword;

    public SearchPresenter(@NonNull SearchContract.View view, @NonNull SearchRepository repository) {
        mView = view;
        mRepository = repository;
        mSubscription = new CompositeSubscription();
        mPagerHandler = new PagerHandler();
    }

    @Override
    public void autocomplete(@NonNull String key) {
        // Earlier autocomplete requests are not cancelled here; they stop only when the composite
        // is cleared by a new keyword search or by unsubscribe().
        Subscription subscription = mRepository.autocomplete(key)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Autocomplete>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Autocomplete data) {
                        // A null payload makes no view call, so the suggestions already shown stay
                        // as they are.
                        if (data != null) {
                            mView.onAutocomplete(data.users, data.words);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showNetError();
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void searchByKeyword(@NonNull String keyword) {
        mKeyword = keyword;
        doQueryStory(false);
    }

    @Override
    public void loadMore() {
        doQueryStory(true);
    }

    private void doQueryStory(final boolean isLoadMore) {
        if (!isLoadMore) {
            // A fresh search resets the pager before getNextOffset() is read. It also clears the
            // composite, which cancels every request still running, including autocomplete and
            // hot-word queries, not only the previous search.
            mPagerHandler.refresh();
            mSubscription.clear();
        }
        Subscription subscription = mRepository.searchStoryByKeyword(mKeyword, mPagerHandler.getNextOffset())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<SearchResult>(mView) {
                    @Override
                    public void onStart() {
                        // Load-more is switched off while any page request runs; only onSuccess or
                        // onError turns it back on.
                        mView.setCanLoadMore(false);
                        if (isLoadMore) {
                            mView.setShowLoadingMore(true);
                            mView.setLoadMoreViewVisibility(true);
                        } else {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.setShowLoadingMore(false);
                        // After the loading-more spinner is switched off, the load-more view stays
                        // visible only when the pager reports no further page.
                        mView.setLoadMoreViewVisibility(!mPagerHandler.canLoadMore());
                        if (!isLoadMore) {
                            mView.dismissLoading();
                        }
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable SearchResult data) {
                        if (data != null) {
                            Pager<Story> pager = data.stories;
                            if (pager != null) {
                                // The pager and the load-more flag change only when the response
                                // carries a stories pager. Otherwise load-more stays off, as
                                // onStart left it.
                                mPagerHandler.update(pager);
                                mView.setCanLoadMore(mPagerHandler.canLoadMore());
                            }
                            // Example: a first page with 2 authors and 3 stories gives [header 0,
                            // a1, a2, header 1, s1, s2, s3]. A load-more with 3 stories and no
                            // authors gives [s4, s5, s6] for the view to append.
                            List<ISearchResult> listData = new ArrayList<>();
                            if (data.authors != null && !data.authors.isEmpty()) {
                                // author section header
                                listData.add(new ListHeader(0));
                                listData.addAll(data.authors);
                            }
                            if (pager != null && pager.datas != null && !pager.datas.isEmpty()) {
                                // The story header is added only on the first page, because
                                // load-more rows are appended below the existing header. Authors
                                // returned on a later page still get their own header.
                                if (!isLoadMore) {
                                    // story section header
                                    listData.add(new ListHeader(1));
                                }
                                listData.addAll(pager.datas);
                            }
                            mView.onQueryResult(listData, isLoadMore);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showNetError();
                        // A failed page restores load-more from the pager, which this failure left
                        // unchanged, so another load-more can run. A failed first search only
                        // removes the loading indicator.
                        if (isLoadMore) {
                            mView.setLoadMoreViewVisibility(false);
                            mView.setCanLoadMore(mPagerHandler.canLoadMore());
                        } else {
                            mView.dismissLoading();
                        }
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void subscribe() {
        queryHotSearchWords();
    }

    private void queryHotSearchWords() {
        Subscription subscription = mRepository.queryHotSearchWords()
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<List<HotSearchWord>>(mView) {
                    @Override
                    public void onStart() {
                        mView.showLoading();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable List<HotSearchWord> data) {
                        // A null list is replaced with an empty one, so the view always receives a
                        // non-null list.
                        mView.onGetHotSearchWords(data == null ? new ArrayList<HotSearchWord>() : data);
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showNetError();
                        mView.dismissLoading();
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes everything but leaves the composite usable, so later calls can add
        // new requests to it.
        mSubscription.clear();
    }
}
