/*
 * Holds the flattened search list of section headers, authors and stories, and maps each item's
 * type() to a view holder and an item id. Callers replace or append the list and set the keyword.
 * Every story holder receives that keyword with its position so a click can report both.
 */
package com.jalsania.hushuo.search;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.ISearchResult;
import com.jalsania.hushuo.data.entity.ListHeader;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.databinding.ItemSearchAuthorBinding;
import com.jalsania.hushuo.databinding.ItemSearchStoryBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String mKeyword;

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    private List<ISearchResult> mDataList = new ArrayList<>();

    /**
     * Copies into the adapter's own list, so the caller's list is not kept. No observer is
     * notified here, so callers must trigger the redraw themselves.
     */
    public void setDataList(@NonNull List<ISearchResult> dataList) {
        this.mDataList.clear();
        this.mDataList.addAll(dataList);
    }

    public void appendDataList(@NonNull List<ISearchResult> dataList) {
        this.mDataList.addAll(dataList);
    }

    public void clear() {
        this.mDataList.clear();
    }

    // view types: 0 = author, 1 = story, 2 = section header
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than 1 or 0 falls through to a header holder.
        if (viewType == 1) {
            return new SearchStoryViewHolder(ItemSearchStoryBinding.inflate(inflater, parent, false));
        } else if (viewType == 0) {
            return new SearchAuthorViewHolder(ItemSearchAuthorBinding.inflate(inflater, parent, false));
        } else {
            return new SearchHeaderViewHolder(inflater.inflate(R.layout.item_search_header, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast relies on getItemViewType returning the same type() that chose the holder. An
        // item whose type() does not match its class throws ClassCastException.
        if (mDataList.get(position).type() == 2) {
            ((SearchHeaderViewHolder) holder).bindData(((ListHeader) mDataList.get(position)).headerType);
        } else if (mDataList.get(position).type() == 0) {
            ((SearchAuthorViewHolder) holder).bindData((UserInfo) mDataList.get(position));
        } else {
            ((SearchStoryViewHolder) holder).bindData((Story) mDataList.get(position), mKeyword, position);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView uses these ids only when stable ids are enabled. Headers get fixed ids: -1
        // for headerType 0 and -2 for any other.
        if (mDataList.get(position).type() == 2) {
            return (((ListHeader) mDataList.get(position)).headerType == 0) ? -1 : -2;
        } else if (mDataList.get(position).type() == 0) {
            // OR-ing with Long.MIN_VALUE sets the sign bit. So userId 42 becomes Long.MIN_VALUE +
            // 42, a negative id, while a story with id 42 keeps 42, and the two rows never share
            // an id.
            return (((UserInfo) mDataList.get(position)).userId | Long.MIN_VALUE);
        } else {
            return ((Story) mDataList.get(position)).id;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).type();
    }
}
