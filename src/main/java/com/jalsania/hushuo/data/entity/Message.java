/*
 * A message-center entry that is compared by value and passed between Android components as a
 * Parcelable. equals and hashCode read the same nine fields, so equal messages always hash alike.
 * writeToParcel and the protected Parcel constructor must read and write fields in exactly the
 * same order, and CREATOR connects that constructor to the framework. The sender is a nested
 * UserInfo that is parceled along with the message.
 */
package com.jalsania.hushuo.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model for message in message center.
 */
public class Message implements Parcelable {
    /**
     * msgType takes one of these codes; the values jump from 11 to 31, so a code is not a position
     * in a list.
     */
    public static final int MSG_TYPE_SYSTEM_MSG = 0;
    public static final int MSG_TYPE_STORY_COMMENT = 1; // 收到评论
    public static final int MSG_TYPE_STORY_LIKE = 2; // 点赞
    public static final int MSG_TYPE_STORY_FAVOR = 3; // 收藏
    public static final int MSG_TYPE_AUTHOR_FOLLOWED = 4; // 关注我
    public static final int MSG_TYPE_COMMENT_LIKE = 5; // 点赞
    public static final int MSG_TYPE_COMMENT_REPLY = 6; // 回复评论
    public static final int MSG_TYPE_MSG_BROAD_REPLY = 7; // 回复留言
    public static final int MSG_TYPE_FAVOR_STORY_UPDATE = 8; // 收藏的故事更新
    public static final int MSG_TYPE_FOLLOW_AUTHOR_STORY_NEW = 9; // 关注的作者发布了新故事
    public static final int MSG_TYPE_FOLLOW_AUTHOR_STORY_UPDATE = 10; // 关注的作者的故事更新
    public static final int MSG_TYPE_MSG_BROAD_ADD = 11; // 作者主页留言
    public static final int MSG_TYPE_AUTHOR_LEVEL_UPDATE = 31; // 作者等级变化
    public static final int MSG_TYPE_MSG_BOARD_ENABLE = 32; // 留言板功能开启
    public static final int MSG_TYPE_MSG_BOARD_DISBALE = 33; // 留言板功能关闭

    public long id;
    public String title;
    public String summary;
    public String link;
    public UserInfo user;
    public String msgTime;
    public String imageUrl;
    public int msgType;
    public String linkText;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Message message = (Message) o;

        // Primitives are compared first, then every reference field in a null-safe way: two nulls
        // are equal, and null against non-null is not.
        if (id != message.id) return false;
        if (msgType != message.msgType) return false;
        if (title != null ? !title.equals(message.title) : message.title != null) return false;
        if (summary != null ? !summary.equals(message.summary) : message.summary != null)
            return false;
        if (link != null ? !link.equals(message.link) : message.link != null) return false;
        if (user != null ? !user.equals(message.user) : message.user != null) return false;
        if (msgTime != null ? !msgTime.equals(message.msgTime) : message.msgTime != null)
            return false;
        if (imageUrl != null ? !imageUrl.equals(message.imageUrl) : message.imageUrl != null)
            return false;
        return linkText != null ? linkText.equals(message.linkText) : message.linkText == null;

    }

    @Override
    public int hashCode() {
        // The long id is folded to an int by XOR-ing its high and low halves, then each field is
        // mixed in with the usual multiply-by-31 pattern, in a fixed order.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (msgTime != null ? msgTime.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + msgType;
        result = 31 * result + (linkText != null ? linkText.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here is the wire format; adding a field means adding it at the same
        // position in the Parcel constructor.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.link);
        // The nested user is written with its own Parcelable logic and the same flags.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.msgTime);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.msgType);
        dest.writeString(this.linkText);
    }

    public Message() {
    }

    /**
     * Reads fields back in the order writeToParcel wrote them; any mismatch shifts every later
     * read and scrambles the values.
     */
    protected Message(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.summary = in.readString();
        this.link = in.readString();
        // UserInfo's class loader lets the framework find that class while unparceling.
        this.user = in.readParcelable(UserInfo.class.getClassLoader());
        this.msgTime = in.readString();
        this.imageUrl = in.readString();
        this.msgType = in.readInt();
        this.linkText = in.readString();
    }

    /**
     * Required static hook that Android uses to rebuild a Message from a Parcel and to allocate
     * typed arrays.
     */
    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
