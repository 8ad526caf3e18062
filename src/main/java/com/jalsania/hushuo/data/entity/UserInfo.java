/*
 * Holds one user's profile and counters, exposes them to data binding through getters and setters,
 * and carries a subset of them through an Android Parcel. A shared EMPTY_USER_INFO instance with
 * id EMPTY_USER_ID stands for no user, and update merges another instance into this one only when
 * this one is that placeholder or has the same id. equals, hashCode and the Parcel methods all use
 * the same six fields, while update and cloneInstance copy a wider set of profile fields.
 */
package com.jalsania.hushuo.data.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UserInfo extends BaseObservable implements Parcelable, ISearchResult, Cloneable {
    /** 默认空用户 */
    public static final UserInfo EMPTY_USER_INFO;
    /**
     * Integer.MIN_VALUE widened to long; update treats an id equal to it as unset, so a real user
     * id must never take this value.
     */
    public static final int       EMPTY_USER_ID = Integer.MIN_VALUE;

    static {
        // Built once at class load with empty strings rather than nulls for avatar and name; every
        // other field keeps its Java default.
        EMPTY_USER_INFO = new UserInfo();
        EMPTY_USER_INFO.userId = EMPTY_USER_ID;
        EMPTY_USER_INFO.avatar = "";
        EMPTY_USER_INFO.name = "";
    }

    /**
     * Compared against EMPTY_USER_ID to tell the placeholder from a real user, and the first field
     * equals checks.
     */
    public long userId;
    // 头像url
    public String avatar;
    public String name;
    public String vipDeadline;
    public String authorName;
    // 用户简介
    public String signature;

    // 正在关注
    public int followingCount;
    // 关注者
    public int followedCount;
    // 点赞数
    public int likeCount;
    // 留言板接收信息状态, true为开启接收信息
    public boolean msgBoardOn;
    // 是否已经开通留言板
    public boolean msgBoardEnable;
    // 留言板信息数
    public int msgBoardCount;
    // 是否有vip
    public boolean vip;

    public int  authorLevel;
    public String authorLevelLogo;

    public String  qq;
    public String  phone;

    // 社交账号的昵称和头像
    public String socialName;
    public String socialAvatar;
    public int     followStatus;// 是否被关注
    public String cover;

    /**
     * Lets the framework rebuild UserInfo through the Parcel constructor and size typed arrays.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Reports 0 as this object's ISearchResult type.
     */
    @Override
    public int type() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only avatar, name, userId, vipDeadline, socialName and socialAvatar cross the Parcel, so
     * counts, flags, signature, contact and level fields come back as Java defaults on the other
     * side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeLong(this.userId);
        dest.writeString(this.vipDeadline);
        dest.writeString(this.socialName);
        dest.writeString(this.socialAvatar);
    }

    @Bindable
    public String getAvatar() {
        return avatar;
    }

    /**
     * Each getter and setter below only reads or stores its field.
     */
    @Bindable
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public void setName(String name) {
        this.name = name;
    }

    @Bindable
    public String getVipDeadline() {
        return vipDeadline;
    }

    @Bindable
    public void setVipDeadline(String vipDeadline) {
        this.vipDeadline = vipDeadline;
    }

    @Bindable
    public String getSignature() {
        return signature;
    }

    @Bindable
    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Bindable
    public int getFollowedCount() {
        return followedCount;
    }

    @Bindable
    public void setFollowedCount(int followedCount) {
        this.followedCount = followedCount;
    }

    @Bindable
    public int getFollowingCount() {
        return followingCount;
    }

    @Bindable
    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    @Bindable
    public int getMsgBoardCount() {
        return msgBoardCount;
    }

    @Bindable
    public void setMsgBoardCount(int msgBoardCount) {
        this.msgBoardCount = msgBoardCount;
    }

    @Bindable
    public int getLikeCount() {
        return likeCount;
    }

    @Bindable
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    @Bindable
    public boolean isMsgBoardOn() {
        return msgBoardOn;
    }

    @Bindable
    public void setMsgBoardOn(boolean msgBoardOn) {
        this.msgBoardOn = msgBoardOn;
    }

    @Bindable
    public boolean isMsgBoardEnable() {
        return msgBoardEnable;
    }

    @Bindable
    public void setMsgBoardEnable(boolean msgBoardEnable) {
        this.msgBoardEnable = msgBoardEnable;
    }

    @Bindable
    public int getAuthorLevel() {
        return authorLevel;
    }

    @Bindable
    public void setAuthorLevel(int authorLevel) {
        this.authorLevel = authorLevel;
    }

    @Bindable
    public int getFollowStatus() {
        return followStatus;
    }

    @Bindable
    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    @Bindable
    public String getAuthorLevelLogo() {
        return authorLevelLogo;
    }

    @Bindable
    public void setAuthorLevelLogo(String authorLevelLogo) {
        this.authorLevelLogo = authorLevelLogo;
    }


    @Bindable
    public String getCover() {
        return cover;
    }

    @Bindable
    public void setCover(String cover) {
        this.cover = cover;
    }

    @Bindable
    public String getQq() {
        return qq;
    }

    @Bindable
    public void setQq(String qq) {
        this.qq = qq;
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    @Bindable
    public void setPhone(String phone) {
        this.phone = phone;
    }


    /**
     * Identity covers the same six fields as hashCode and the Parcel, so two instances with the
     * same id and names but different counts or signature are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        UserInfo userInfo = (UserInfo) o;

        //noinspection SimplifiableIfStatement
        if (userId != userInfo.userId)
            return false;
        // Null-safe string comparison: two nulls match, a null and a non-null do not.
        if (avatar != null ? !avatar.equals(userInfo.avatar) : userInfo.avatar != null)
            return false;
        if (name != null ? !name.equals(userInfo.name) : userInfo.name != null)
            return false;
        if (vipDeadline != null ? !vipDeadline.equals(userInfo.vipDeadline) : userInfo.vipDeadline != null)
            return false;
        if (socialName != null ? !socialName.equals(userInfo.socialName) : userInfo.socialName != null)
            return false;
        return socialAvatar != null ? socialAvatar.equals(userInfo.socialAvatar) : userInfo.socialAvatar == null;

    }

    @Override
    public int hashCode() {
        int result = avatar != null ? avatar.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // Folds the 64-bit id into 32 bits by xoring its halves; for example id 0x1_00000005 gives
        // 5 ^ 1 = 4.
        result = 31 * result + (int) (userId ^ (userId >>> 32));
        result = 31 * result + (vipDeadline != null ? vipDeadline.hashCode() : 0);
        result = 31 * result + (socialName != null ? socialName.hashCode() : 0);
        result = 31 * result + (socialAvatar != null ? socialAvatar.hashCode() : 0);
        return result;
    }

    public UserInfo() {
    }

    /**
     * Reads the six fields in exactly the order writeToParcel wrote them; every other field stays
     * at its default.
     */
    protected UserInfo(Parcel in) {
        this.avatar = in.readString();
        this.name = in.readString();
        this.userId = in.readLong();
        this.vipDeadline = in.readString();
        this.socialName = in.readString();
        this.socialAvatar = in.readString();
    }

    /**
     * Merges userInfo into this object and returns true when this one is the empty placeholder or
     * already has the same id; otherwise nothing changes and false is returned. For example, a
     * placeholder merged with id 42 becomes id 42, while id 7 merged with id 42 stays untouched.
     * The argument must not be null since its id is read first.
     */
    public boolean update(UserInfo userInfo) {
        if (this.userId == EMPTY_USER_ID || this.userId == userInfo.userId) {
            this.userId = userInfo.userId;
            this.avatar = userInfo.avatar;
            // An empty or null incoming name keeps the current one, unlike the other copied
            // fields, which are overwritten even with null or zero.
            this.name = TextUtils.isEmpty(userInfo.name) ? this.name : userInfo.name;

            // Some fields go through setters and some are assigned directly; socialName and
            // socialAvatar are not touched at all.
            this.setVipDeadline(userInfo.vipDeadline);
            this.signature = userInfo.signature;
            this.vip = userInfo.vip;
            this.authorName = userInfo.authorName;
            this.setFollowedCount(userInfo.followedCount);
            this.setFollowingCount(userInfo.followingCount);
            this.setMsgBoardCount(userInfo.msgBoardCount);
            this.setLikeCount(userInfo.likeCount);
            this.setMsgBoardOn(userInfo.msgBoardOn);
            this.setMsgBoardEnable(userInfo.msgBoardEnable);
            this.setAuthorLevel(userInfo.authorLevel);
            this.setAuthorLevelLogo(userInfo.authorLevelLogo);
            this.setFollowStatus(userInfo.followStatus);
            this.setCover(userInfo.cover);
            this.setQq(userInfo.qq);
            this.setPhone(userInfo.phone);

            return true;
        }
        return false;
    }

    /**
     * Builds a new instance field by field; strings are shared references, and since String is
     * immutable neither copy can change the other's text. socialName and socialAvatar are left
     * null in the copy.
     */
    public UserInfo cloneInstance() {
        UserInfo userInfo = new UserInfo();
        userInfo.avatar = this.avatar;
        userInfo.name = this.name;
        userInfo.userId = this.userId;
        userInfo.vipDeadline = this.vipDeadline;
        userInfo.signature = this.signature;
        userInfo.followingCount = this.followingCount;
        userInfo.followedCount = this.followedCount;
        userInfo.likeCount = this.likeCount;
        userInfo.msgBoardOn = this.msgBoardOn;
        userInfo.msgBoardEnable = this.msgBoardEnable;
        userInfo.msgBoardCount = this.msgBoardCount;
        userInfo.vip = this.vip;
        userInfo.authorLevel = this.authorLevel;
        userInfo.authorLevelLogo = this.authorLevelLogo;
        userInfo.authorName = this.authorName;
        userInfo.followStatus = this.followStatus;
        userInfo.cover = this.cover;
        userInfo.qq = this.qq;
        userInfo.phone = this.phone;
        return userInfo;
    }
}
