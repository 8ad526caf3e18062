/*
 * Pairs the search presenter and view. The view asks for autocomplete and keyword searches, the
 * presenter answers through the view's callbacks, and the base interfaces add load-more paging.
 */
package com.jalsania.hushuo.search;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.base.BaseLoadMorePresenter;
import com.jalsania.hushuo.base.BaseLoadMoreView;
import com.jalsania.hushuo.data.entity.HotSearchWord;
import com.jalsania.hushuo.data.entity.ISearchResult;
import com.jalsania.hushuo.data.entity.UserInfo;

import java.util.List;

public class SearchContract {

    public interface Presenter extends BaseLoadMorePresenter {

        void autocomplete(@NonNull String word);

        void searchByKeyword(@NonNull String keyword);
    }

    public interface View extends BaseLoadMoreView<SearchContract.Presenter> {

        void onClickAutocompleteWord(@NonNull String word);

        void onAutocomplete(@Nullable List<UserInfo> autocompleteUserList, @Nullable List<String> autocompleteWordList);

        void onGetHotSearchWords(@NonNull List<HotSearchWord> hotStoryList);

        /**
         * SearchActivity treats isLoadMore false as a new first page and true as a page to append.
         */
        void onQueryResult(@NonNull List<ISearchResult> queryResultList, boolean isLoadMore);
    }
}
