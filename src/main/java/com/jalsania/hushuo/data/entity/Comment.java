package com.jalsania.hushuo.data.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.List;

/**
 * A comment on a story, with its replies; the bindable getters let the row follow the like state.
 */
public class Comment extends BaseObservable {
    public Long id;
    public SimpleUserInfo user;
    public String content;
    public long insertTime;
    public List<Reply> replys;
    public int likeCount;
    public boolean hasLiked;

    // dataBinding will ignore it.
    public boolean expanded = false;

    public Comment() {
    }

    @Bindable
    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        // generated binding id of likeCount
        notifyPropertyChanged(109);
    }

    @Bindable
    public boolean isHasLiked() {
        return hasLiked;
    }

    public void setHasLiked(boolean hasLiked) {
        this.hasLiked = hasLiked;
        // generated binding id of hasLiked
        notifyPropertyChanged(82);
    }
}
