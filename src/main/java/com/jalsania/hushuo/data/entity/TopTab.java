/*
 * Describes a top navigation tab by icon, title and target link. Equality and hashing use all
 * three strings, null-aware. The Parcel layout writes them in the order name, cover, url, and the
 * constructor reads them back in that order.
 */
package com.jalsania.hushuo.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TopTab implements Parcelable {
    public String cover; //tab图标
    public String name;  //标题
    public String url;   //跳转链接

    public TopTab() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TopTab topTab = (TopTab) o;

        // Compares name first, then cover, then url; any difference, including null against
        // non-null, makes the two tabs unequal.
        if (name != null ? !name.equals(topTab.name) : topTab.name != null) return false;
        if (cover != null ? !cover.equals(topTab.cover) : topTab.cover != null) return false;
        return url != null ? url.equals(topTab.url) : topTab.url == null;

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (cover != null ? cover.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order differs from declaration order and must stay identical to the reads in the
        // Parcel constructor.
        dest.writeString(this.name);
        dest.writeString(this.cover);
        dest.writeString(this.url);
    }

    protected TopTab(Parcel in) {
        this.name = in.readString();
        this.cover = in.readString();
        this.url = in.readString();
    }

    public static final Creator<TopTab> CREATOR = new Creator<TopTab>() {
        @Override
        public TopTab createFromParcel(Parcel source) {
            return new TopTab(source);
        }

        @Override
        public TopTab[] newArray(int size) {
            return new TopTab[size];
        }
    };
}
