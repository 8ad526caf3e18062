/*
 * Runs the search screen. The user types into an edit text, and each change asks the presenter for
 * autocomplete; confirming the input, tapping a suggestion or tapping a hot word asks the
 * presenter for a keyword search. The presenter answers through the SearchContract.View callbacks,
 * and each callback sets mViewState and calls updateViewByState to show one of four layouts: hot
 * words, autocomplete list, query results or empty text. One RecyclerView is shared by the
 * autocomplete adapter and the load-more wrapper around the result adapter, swapped with
 * setAdapter. Back first returns to the hot-word layout and only then leaves the screen.
 */
package com.jalsania.hushuo.search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseLoadMoreActivity;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.base.handler.SingleClickHandler1;
import com.jalsania.hushuo.data.entity.HotSearchWord;
import com.jalsania.hushuo.data.entity.ISearchResult;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.databinding.ActivitySearchBinding;
import com.jalsania.hushuo.databinding.ItemHotSearchStoryBinding;
import com.jalsania.hushuo.router.Router;
import com.jalsania.hushuo.util.EditTextUtil;

import java.util.List;

public class SearchActivity extends BaseLoadMoreActivity<SearchContract.Presenter> implements SearchContract.View {

    private ActivitySearchBinding mBinding;
    private SearchContract.Presenter mPresenter;

    private SearchAutocompleteAdapter mAutocompleteAdapter;
    private SearchResultAdapter mSearchResultAdapter;

    /**
     * Created along with the activity on the looper of the thread that builds it. onAutocomplete
     * uses it to defer the adapter swap to a later message.
     */
    private Handler mHandler = new Handler();

    /**
     * Current layout, one of the StateFlag values. It starts at 0, which is HOT_SEARCH, and
     * onBackPressed reads it to decide whether back leaves the screen.
     */
    private int mViewState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        setSupportActionBar(mBinding.toolbar);
        SearchContract.Presenter presenter = new SearchPresenter(this, SearchInjection.provideRepository());
        // The presenter must be stored before initRecyclerView, which passes mPresenter to
        // initLoadMoreWidgets; swapping these calls would hand it null.
        setPresenter(presenter);
        setClickHandlers();
        initEditText();
        initRecyclerView();
        // Subscribing comes last, so presenter callbacks such as onGetHotSearchWords find the
        // binding, adapters and listeners already set up.
        mPresenter.subscribe();
    }

    private void showKeyboard() {
        // Waits 500 ms on the edit text's message queue before asking the input method to show.
        // The close button calls this before requestFocus, and the delay means the request still
        // runs after focus is taken.
        mBinding.editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) SearchActivity.this.getSystemService(INPUT_METHOD_SERVICE);

                inputMethodManager.showSoftInput(mBinding.editText, 0);
            }
        }, 500);

    }

    private void setClickHandlers() {
        // 关闭按钮点击事件
        // 清空输入框
        // 清空搜索结果
        mBinding.imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 自动弹出键盘
                showKeyboard();
                mBinding.editText.setText(null);
                // 搜索框获取焦点
                mBinding.editText.requestFocus();
                clearSearchResult();
            }
        });
        // 返回按钮点击事件
        mBinding.setBackHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onBackPressed();
            }
        });
        // 搜索按钮点击事件
        // 搜索关键字
        mBinding.setSearchHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                // The raw text is searched as typed, without trimming; doSearch skips the request
                // only when it is exactly empty.
                String keyword = mBinding.editText.getText().toString();
                doSearch(keyword);
                DCAgent.onEvent(getApplicationContext(), "02000001");
            }
        });
    }

    /**
     * Shared by the search button, the keyboard action and hot-word taps. The keyword is handed to
     * the result adapter and focus leaves the box even when the keyword is empty, but an empty
     * string sends no request, so the layout stays as it was.
     */
    private void doSearch(String keyword) {
        mSearchResultAdapter.setKeyword(keyword);
        mBinding.editText.clearFocus();
        if (!keyword.isEmpty()) {
            mPresenter.searchByKeyword(keyword);
        }
    }

    private void initEditText() {
        mBinding.editText.addTextChangedListener(new TextWatcher() {

            // Last text seen by this watcher, null until the first change.
            private String mPreCharSequence;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 文本未变化时忽略
                if (mPreCharSequence != null && s.toString().equals(mPreCharSequence) && before == count) {
                    return;
                }
                mPreCharSequence = s.toString();
                // An empty box returns to hot words and clears results; any other text asks the
                // presenter for suggestions, which come back through onAutocomplete.
                if (0 == s.length()) {
                    clearSearchResult();
                } else {
                    mPresenter.autocomplete(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入框有内容时显示关闭按钮
                mBinding.imageViewClose.setVisibility(0 == s.length() ? View.INVISIBLE : View.VISIBLE);
            }
        });
        mBinding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean processed = false;
                // Returning true only for a confirm action lets other editor actions keep their
                // default handling.
                if(EditTextUtil.isActionConfirm(actionId, event)) {
                    doSearch(v.getText().toString());
                    processed = true;
                }
                return processed;
            }
        });
    }

    /**
     * Besides switching to hot words, this empties the result adapter and refreshes whichever
     * adapter the list holds at the time, autocomplete or load-more wrapper.
     */
    private void clearSearchResult() {
        mViewState = StateFlag.HOT_SEARCH;
        updateViewByState();
        mSearchResultAdapter.clear();
        mBinding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void initRecyclerView() {
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mSearchResultAdapter = new SearchResultAdapter();
        // The base class receives the list, the result adapter and the presenter;
        // getLoadMoreWrapper and getOnScrollBottomLoadMoreListener later return what it sets up.
        // The autocomplete adapter is attached only later, in onAutocomplete.
        initLoadMoreWidgets(mBinding.recyclerView, mSearchResultAdapter, mPresenter, true);
        mAutocompleteAdapter = new SearchAutocompleteAdapter(this);
        // Stable ids come from getItemId, which hashes each user or word.
        mAutocompleteAdapter.setHasStableIds(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.editText.requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    public void setPresenter(@NonNull SearchContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onClickAutocompleteWord(@NonNull String word) {
        // Tapping a suggestion fills the box and moves the cursor to its end. setText also runs
        // the text watcher, which requests autocomplete for the word before the search below is
        // sent.
        mBinding.editText.setText(word);
        mBinding.editText.setSelection(word.length());
        mBinding.editText.clearFocus();
        mSearchResultAdapter.setKeyword(word);
        mPresenter.searchByKeyword(word);
    }

    @Override
    public void onAutocomplete(@Nullable final List<UserInfo> autocompleteUserList, @Nullable final List<String> autocompleteWordList) {
        // The layout switches at once, while filling the adapter and attaching it to the list is
        // posted to mHandler and runs after this callback returns.
        mViewState = StateFlag.AUTO_COMPLETE;
        updateViewByState();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mAutocompleteAdapter.setDataList(autocompleteUserList, autocompleteWordList);
                mBinding.recyclerView.setAdapter(mAutocompleteAdapter);
            }
        });
    }

    @Override
    public void onGetHotSearchWords(@NonNull List<HotSearchWord> hotStoryList) {
        mViewState = StateFlag.HOT_SEARCH;
        updateViewByState();

        // 如果热词为空，隐藏标题
        if (hotStoryList.isEmpty()) {
            mBinding.textViewHotStory.setVisibility(View.INVISIBLE);
        }
        // Old chips are removed so that repeated calls replace the words rather than add to them.
        // Each word gets its own inflated binding, and all of them share mHotWordClickHandler.
        mBinding.flowLayout.removeAllViews();
        // 更新flowLayout的数据
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        for (HotSearchWord word : hotStoryList) {
            ItemHotSearchStoryBinding binding = ItemHotSearchStoryBinding.inflate(inflater, mBinding.flowLayout, false);
            binding.setWord(word);
            binding.setHandler(mHotWordClickHandler);
            mBinding.flowLayout.addView(binding.getRoot());
        }
        showKeyboard();
    }

    /**
     * Handles clicks on hot-word chips, delivered through SingleClickHandler1.
     */
    private SingleClickHandler1<HotSearchWord> mHotWordClickHandler = new SingleClickHandler1<HotSearchWord>() {
        @Override
        public void onSingleClick(HotSearchWord paramater) {
            // Type 1 with a url opens that url through the Router. Type 1 without a url falls
            // through to default, as does every other type, which fills the box and searches the
            // word's name. The event is logged in both cases.
            switch (paramater.type) {
                case 1:
                    if (!TextUtils.isEmpty(paramater.url)) {
                        // 跳转到url对应的页面，url为空时按关键字搜索
                        Router.getInstance().open(SearchActivity.this, paramater.url, -1);
                        break;
                    }
                default:
                    mBinding.editText.setText(paramater.name);
                    doSearch(paramater.name);
                    break;
            }
            DCAgent.onEvent(getApplicationContext(), "02000002");
        }
    };

    @Override
    public void onQueryResult(@NonNull List<ISearchResult> queryResultList, boolean isLoadMore) {
        // Only an empty first page shows the empty layout; an empty load-more page keeps the
        // results on screen and adds nothing.
        if (!isLoadMore && queryResultList.isEmpty()) {
            mViewState = StateFlag.EMPTY;
            updateViewByState();
            return;
        } else {
            mViewState = StateFlag.QUERY_RESULT;
            updateViewByState();
        }

        if (isLoadMore) {
            if (!queryResultList.isEmpty()) {
                // New rows are announced from the old count. For example, with 20 rows shown and
                // 10 more arriving, positions 20 to 29 are inserted.
                int preSize = mSearchResultAdapter.getItemCount();
                mSearchResultAdapter.appendDataList(queryResultList);
                mBinding.recyclerView.getAdapter().notifyItemRangeInserted(preSize, queryResultList.size());
            }
        } else {
            // A first page replaces the data and reattaches the load-more wrapper, which also
            // takes the list back from the autocomplete adapter.
            mSearchResultAdapter.setDataList(queryResultList);
            mBinding.recyclerView.setAdapter(getLoadMoreWrapper());
        }
    }

    @Override
    public void onBackPressed() {
        // From autocomplete, results or empty, back clears the box and shows hot words; clearing
        // the text also runs the watcher, which empties the results. Back closes the screen only
        // from hot words.
        if (mViewState != StateFlag.HOT_SEARCH) {
            mViewState = StateFlag.HOT_SEARCH;
            mBinding.editText.setText(null);
            updateViewByState();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 根据当前的状态改变布局和可见性
     */
    private void updateViewByState() {
        // Each case shows its own views and hides the others; a value outside StateFlag leaves the
        // views unchanged.
        switch (mViewState) {
            case StateFlag.HOT_SEARCH:
                showHotStory();
                break;
            case StateFlag.AUTO_COMPLETE:
                showAutoComplete();
                break;
            case StateFlag.QUERY_RESULT:
                showQueryResult();
                break;
            case StateFlag.EMPTY:
                showEmpty();
                break;
        }
    }

    private void showQueryResult() {
        // 查询结果
        mBinding.textViewHotStory.setVisibility(View.INVISIBLE);
        mBinding.flowLayout.setVisibility(View.INVISIBLE);
        mBinding.dividerHotStory.setVisibility(View.INVISIBLE);
        mBinding.recyclerView.setVisibility(View.VISIBLE);
        // Results use the divider color as the list background, while autocomplete uses white.
        mBinding.recyclerView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_divider, null));
        mBinding.textViewEmpty.setVisibility(View.INVISIBLE);
    }

    private void showEmpty() {
        // 空布局
        mBinding.textViewHotStory.setVisibility(View.INVISIBLE);
        mBinding.flowLayout.setVisibility(View.INVISIBLE);
        mBinding.dividerHotStory.setVisibility(View.INVISIBLE);
        mBinding.recyclerView.setVisibility(View.INVISIBLE);
        mBinding.textViewEmpty.setVisibility(View.VISIBLE);
    }

    private void showHotStory() {
        // 热门搜索
        mBinding.textViewHotStory.setVisibility(View.VISIBLE);
        mBinding.flowLayout.setVisibility(View.VISIBLE);
        mBinding.dividerHotStory.setVisibility(View.VISIBLE);
        mBinding.recyclerView.setVisibility(View.INVISIBLE);
        mBinding.textViewEmpty.setVisibility(View.INVISIBLE);
    }

    private void showAutoComplete() {
        // 自动联想和热门搜索互斥的
        mBinding.textViewHotStory.setVisibility(View.INVISIBLE);
        mBinding.flowLayout.setVisibility(View.INVISIBLE);
        mBinding.dividerHotStory.setVisibility(View.INVISIBLE);
        mBinding.recyclerView.setVisibility(View.VISIBLE);
        mBinding.recyclerView.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.white, null));
        mBinding.textViewEmpty.setVisibility(View.INVISIBLE);
        // Load more is switched off and its view hidden while suggestions fill the list.
        getOnScrollBottomLoadMoreListener().setCanLoadMore(false);
        setLoadMoreViewVisibility(false);
    }

    /**
     * Values of mViewState; each one maps to a single show method in updateViewByState.
     */
    private static class StateFlag {
        private static final int HOT_SEARCH = 0;
        private static final int AUTO_COMPLETE = 1;
        private static final int QUERY_RESULT = 2;
        private static final int EMPTY = 3;
    }
}
