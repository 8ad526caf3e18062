/*
 * Keeps its own list of chapters for a RecyclerView. Each row gets a holder built from an inflated
 * data-binding layout and the presenter, so row actions go straight to the presenter. setDataList
 * and deleteChapter change the list without calling any notify method, so callers must refresh the
 * RecyclerView themselves. Each bind passes the current profile along with the chapter.
 */
package com.jalsania.hushuo.writing.info;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.data.entity.StoryWritingChapter;
import com.jalsania.hushuo.data.entity.StoryWritingProfile;
import com.jalsania.hushuo.databinding.ItemWritingStoryChapterInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class WritingStoryInfoAdapter extends RecyclerView.Adapter<WritingStoryChapterViewHolder> {
    @NonNull
    private List<StoryWritingChapter> mDataList;
    @NonNull
    private WritingStoryInfoContact.Presenter mPresenter;
    private StoryWritingProfile mProfile;

    {
        mDataList = new ArrayList<>();
    }

    public WritingStoryInfoAdapter(@NonNull WritingStoryInfoContact.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Refills the same list instead of replacing the reference, and a null argument leaves it
     * empty.
     */
    public void setDataList(@Nullable List<StoryWritingChapter> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
    }

    /**
     * The index is a zero-based position in this list, and an out-of-range value throws
     * IndexOutOfBoundsException.
     */
    public void deleteChapter(int index) {
        mDataList.remove(index);
    }

    public void setProfile(StoryWritingProfile profile) {
        this.mProfile = profile;
    }

    @Override
    public WritingStoryChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new WritingStoryChapterViewHolder(
                ItemWritingStoryChapterInfoBinding.inflate(inflater, parent, false), mPresenter);
    }

    @Override
    public void onBindViewHolder(WritingStoryChapterViewHolder holder, int position) {
        // mProfile stays null until setProfile is called, and it is passed on as is.
        holder.bindData(mDataList.get(position), mProfile);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Just return hash code as id
        return mDataList.get(position).hashCode();
    }
}
