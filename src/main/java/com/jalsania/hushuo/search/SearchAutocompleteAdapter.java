/*
 * Feeds the autocomplete list with users first and words after them, as one sequence. A position
 * below the user count is that user; any other position p is word p minus that count. View type 0
 * builds author rows, and type 1 builds word rows, which get the view so that taps reach
 * onClickAutocompleteWord. For example, 2 users and 3 words give 5 items, and position 3 is word
 * 1.
 */
package com.jalsania.hushuo.search;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.databinding.ItemSearchAutocompleteAuthorBinding;
import com.jalsania.hushuo.databinding.ItemSearchAutocompleteWordBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchAutocompleteAdapter extends RecyclerView.Adapter {

    private List<UserInfo> mUserInfoList;
    private List<String> mWordList;
    private final SearchContract.View mView;

    public SearchAutocompleteAdapter(@NonNull SearchContract.View view) {
        mUserInfoList = new ArrayList<>();
        mWordList = new ArrayList<>();
        mView = view;
    }

    /**
     * Copies both lists into its own, treating null as empty, and does not notify; SearchActivity
     * attaches the adapter after filling it.
     */
    public void setDataList(@Nullable List<UserInfo> userInfoList, @Nullable List<String> wordList) {
        mUserInfoList.clear();
        if (userInfoList != null) {
            mUserInfoList.addAll(userInfoList);
        }
        mWordList.clear();
        if (wordList != null) {
            mWordList.addAll(wordList);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == 0 ? new SearchAutocompleteAuthorViewHolder(ItemSearchAutocompleteAuthorBinding.inflate(inflater, parent, false))
                : new SearchAutocompleteWordViewHolder(ItemSearchAutocompleteWordBinding.inflate(inflater, parent, false), mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchAutocompleteAuthorViewHolder) {
            ((SearchAutocompleteAuthorViewHolder) holder).bindData(mUserInfoList.get(position));
        } else {
            ((SearchAutocompleteWordViewHolder) holder).bindData(mWordList.get(position - mUserInfoList.size()));
        }
    }

    @Override
    public int getItemCount() {
        return mUserInfoList.size() + mWordList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mUserInfoList.size() > position ? 0 : 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the hash of the user or the word, backing the stable ids SearchActivity enables;
        // two equal words get the same id.
        return mUserInfoList.size() > position ? mUserInfoList.get(position).hashCode() : mWordList.get(position - mUserInfoList.size()).hashCode();
    }
}
