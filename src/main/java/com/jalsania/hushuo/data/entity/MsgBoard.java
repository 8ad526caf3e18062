/*
 * A message-board post that holds a list of replies of the same type, so posts form a tree. It
 * extends BaseObservable so that data binding can watch the like count and the liked flag through
 * their setters. It is compared by value and parceled, and both the comparison and the Parcel
 * format include the UI-only expanded flag. Replies are parceled recursively with the same
 * CREATOR, so the write order and the read order must match at every level.
 */
package com.jalsania.hushuo.data.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MsgBoard extends BaseObservable implements Parcelable {
    public long id;
    public long userId;
    public String userName;
    public String content;
    public String avatar;
    public long insertTime;
    /**
     * Each reply is itself a MsgBoard and can hold further replies; it may be null.
     */
    public List<MsgBoard> replys;
    public int likeCount;
    public boolean hasLiked;
    public String authorLevelLogo;
    public int authorLevel;
    public boolean vip;

    // dataBilding will ignore it.
    public boolean expanded = false;

    public MsgBoard() {
    }

    @Bindable
    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Update likes through this setter and not the public field; writing the field directly does
     * not notify bound views.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        // generated binding id of likeCount
        notifyPropertyChanged(109);
    }

    @Bindable
    public boolean isHasLiked() {
        return hasLiked;
    }

    /**
     * Same rule as setLikeCount: writing hasLiked directly leaves bound views showing the old
     * state.
     */
    public void setHasLiked(boolean hasLiked) {
        this.hasLiked = hasLiked;
        // generated binding id of hasLiked
        notifyPropertyChanged(82);
    }

    /**
     * Covers every field, including expanded and the nested reply list; the list comparison calls
     * equals on each reply, so equality checks the whole tree.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MsgBoard msgBoard = (MsgBoard) o;

        // Cheap primitive checks run before the string and list comparisons.
        if (id != msgBoard.id) {
            return false;
        }
        if (userId != msgBoard.userId) {
            return false;
        }
        if (insertTime != msgBoard.insertTime) {
            return false;
        }
        if (likeCount != msgBoard.likeCount) {
            return false;
        }
        if (hasLiked != msgBoard.hasLiked) {
            return false;
        }
        if (authorLevel != msgBoard.authorLevel) {
            return false;
        }
        if (vip != msgBoard.vip) {
            return false;
        }
        if (expanded != msgBoard.expanded) {
            return false;
        }
        if (userName != null ? !userName.equals(msgBoard.userName) : msgBoard.userName != null) {
            return false;
        }
        if (content != null ? !content.equals(msgBoard.content) : msgBoard.content != null) {
            return false;
        }
        if (avatar != null ? !avatar.equals(msgBoard.avatar) : msgBoard.avatar != null) {
            return false;
        }
        if (replys != null ? !replys.equals(msgBoard.replys) : msgBoard.replys != null) {
            return false;
        }
        return authorLevelLogo != null
                ? authorLevelLogo.equals(msgBoard.authorLevelLogo) : msgBoard.authorLevelLogo == null;

    }

    /**
     * Mixes in the same fields that equals compares, so equal posts hash alike; the reply list's
     * hash recurses through nested replies.
     */
    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (userId ^ (userId >>> 32));
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (int) (insertTime ^ (insertTime >>> 32));
        result = 31 * result + (replys != null ? replys.hashCode() : 0);
        result = 31 * result + likeCount;
        result = 31 * result + (hasLiked ? 1 : 0);
        result = 31 * result + (authorLevelLogo != null ? authorLevelLogo.hashCode() : 0);
        result = 31 * result + authorLevel;
        result = 31 * result + (vip ? 1 : 0);
        result = 31 * result + (expanded ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order defines the Parcel layout and must match the protected constructor field for
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.content);
        dest.writeString(this.avatar);
        dest.writeLong(this.insertTime);
        // writeTypedList parcels each reply with its own writeToParcel, so deep trees are written
        // recursively.
        dest.writeTypedList(this.replys);
        dest.writeInt(this.likeCount);
        // Booleans are stored as one byte each, 1 for true and 0 for false, and read back as "not
        // zero".
        dest.writeByte(this.hasLiked ? (byte) 1 : (byte) 0);
        dest.writeString(this.authorLevelLogo);
        dest.writeInt(this.authorLevel);
        dest.writeByte(this.vip ? (byte) 1 : (byte) 0);
        dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel; replies are rebuilt through CREATOR, which calls back into this
     * constructor for each nested post.
     */
    protected MsgBoard(Parcel in) {
        this.id = in.readLong();
        this.userId = in.readLong();
        this.userName = in.readString();
        this.content = in.readString();
        this.avatar = in.readString();
        this.insertTime = in.readLong();
        this.replys = in.createTypedArrayList(MsgBoard.CREATOR);
        this.likeCount = in.readInt();
        this.hasLiked = in.readByte() != 0;
        this.authorLevelLogo = in.readString();
        this.authorLevel = in.readInt();
        this.vip = in.readByte() != 0;
        this.expanded = in.readByte() != 0;
    }

    /**
     * Static hook that the framework uses to rebuild posts, and that createTypedArrayList uses for
     * nested replies.
     */
    public static final Parcelable.Creator<MsgBoard> CREATOR = new Parcelable.Creator<MsgBoard>() {
        @Override
        public MsgBoard createFromParcel(Parcel source) {
            return new MsgBoard(source);
        }

        @Override
        public MsgBoard[] newArray(int size) {
            return new MsgBoard[size];
        }
    };
}
