/*
 * Holds paging state for scroll loading: the offset to request next and whether another page may
 * exist. update copies both from a server Pager, and refresh resets to the first page with loading
 * allowed. The state is Parcelable, so it can be saved and restored.
 */
package com.jalsania.hushuo.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.Pager;

/**
 * 滚动加载助手类
 */
public class PagerHandler implements Parcelable {
    private int mNextOffset = 0;
    private boolean mCanLoadMore = false;

    public void update(@NonNull Pager<?> pager) {
        mNextOffset = updateOffset(pager);
        mCanLoadMore = canLoadMore(pager);
    }

    public void refresh() {
        mNextOffset = 0;
        mCanLoadMore = true;
    }

    /**
     * 设置下次请求的起始偏移
     */
    public void setNextOffset(int nextOffset) {
        mNextOffset = nextOffset;
    }

    private int updateOffset(Pager<?> pager) {
        return pager.nextOffset;
    }

    private boolean canLoadMore(Pager<?> pager) {
        // More pages are assumed only when the page came back full. Example: 20 items for a limit
        // of 20 allows another request, 12 does not, and a null list never does.
        return pager.datas != null && pager.limit <= pager.datas.size();
    }

    public int getNextOffset() {
        return mNextOffset;
    }

    public boolean canLoadMore() {
        return mCanLoadMore;
    }

    public PagerHandler() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them, and the boolean travels as a
     * byte, 1 for true.
     */
    protected PagerHandler(Parcel in) {
        this.mNextOffset = in.readInt();
        this.mCanLoadMore = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PagerHandler> CREATOR = new Parcelable.Creator<PagerHandler>() {
        @Override
        public PagerHandler createFromParcel(Parcel source) {
            return new PagerHandler(source);
        }

        @Override
        public PagerHandler[] newArray(int size) {
            return new PagerHandler[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mNextOffset);
        dest.writeByte(this.mCanLoadMore ? (byte) 1 : (byte) 0);
    }
}
