/*
 * Parcelable record of one timed line. It holds the line number, its start time in milliseconds
 * and how long it lasts until the next entry, as filled in by LRCParser.
 */
package com.jalsania.hushuo.story.soundreading;

import android.os.Parcel;
import android.os.Parcelable;

public class LRC implements Parcelable {
    public int line;
    public int timestamp;
    public int period;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The protected constructor reads these back in this same order, so adding a field means
        // changing both.
        dest.writeInt(this.line);
        dest.writeInt(this.timestamp);
        dest.writeInt(this.period);
    }

    public LRC() {
    }

    protected LRC(Parcel in) {
        this.line = in.readInt();
        this.timestamp = in.readInt();
        this.period = in.readInt();
    }

    public static final Parcelable.Creator<LRC> CREATOR = new Parcelable.Creator<LRC>() {
        @Override
        public LRC createFromParcel(Parcel source) {
            return new LRC(source);
        }

        @Override
        public LRC[] newArray(int size) {
            return new LRC[size];
        }
    };
}
