/*
 * Holds a pending page callback as an integer type plus a JavaScript function name. It is
 * Parcelable so BTProtocolWebView can keep it across instance-state saving. writeToParcel writes
 * the type and then the name, and the Parcel constructor reads them back in the same order;
 * changing one side without the other corrupts restored entities.
 */
package com.jalsania.hushuo.web.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class ProtocolCallbackEntity implements Parcelable {
    private int mType;
    /**
     * May include parentheses such as "cb()"; consumers strip them before building the script.
     */
    private String mFunctionName;


    public ProtocolCallbackEntity(int type, String functionName) {
        mType = type;
        mFunctionName = functionName;
    }

    public int getType() {
        return mType;
    }

    public String getFunctionName() {
        return mFunctionName;
    }

    @Override
    public String toString() {
        return "ProtocolCallbackEntity{" +
                "mType=" + mType +
                ", mFunctionName='" + mFunctionName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mType);
        dest.writeString(this.mFunctionName);
    }

    protected ProtocolCallbackEntity(Parcel in) {
        this.mType = in.readInt();
        this.mFunctionName = in.readString();
    }

    public static final Creator<ProtocolCallbackEntity> CREATOR = new Creator<ProtocolCallbackEntity>() {
        @Override
        public ProtocolCallbackEntity createFromParcel(Parcel source) {
            return new ProtocolCallbackEntity(source);
        }

        @Override
        public ProtocolCallbackEntity[] newArray(int size) {
            return new ProtocolCallbackEntity[size];
        }
    };
}
