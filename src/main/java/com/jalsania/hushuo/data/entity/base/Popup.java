/*
 * Describes a server-sent message with a kind, a title, body text and optional buttons; each
 * button holds a label, an action string and a keep flag. Popup and its nested Button are both
 * Parcelable so they can pass between Android components. Each writeToParcel writes its fields in
 * one fixed order, and the matching Parcel constructor reads them back in that same order.
 * Equality and hashing compare every field, and Popup compares its buttons through List.equals,
 * which relies on Button.equals.
 */
package com.jalsania.hushuo.data.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Popup implements Parcelable {

    /**
     * Values for type; type is stored as a plain int and nothing in this class checks it against
     * these.
     */
    public static final int TYPE_TOAST = 1;
    public static final int TYPE_DIALOG = 2;
    public static final int TYPE_UPDATE_DIALOG = 3;

    public int type;
    public String content;
    public String title;
    public List<Button> buttons;

    public static class Button implements Parcelable {

        /**
         * 按钮显示的文字
         */
        public String name;
        /**
         * 点击按钮的响应
         */
        public String action;
        /**
         * Part of equals, hashCode and the parcel, where it is stored as one byte.
         */
        public boolean keep;

        @Override
        public String toString() {
            return "Button{" +
                    "name='" + name + '\'' +
                    ", keep=" + keep +
                    ", action='" + action + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            Button button = (Button) object;

            if (keep != button.keep) return false;
            if (name != null ? !name.equals(button.name) : button.name != null) return false;
            return action != null ? action.equals(button.action) : button.action == null;

        }

        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (keep ? 1 : 0);
            result = 31 * result + (action != null ? action.hashCode() : 0);
            return result;
        }

        /**
         * Public no-arg constructor for building instances in code; the Parcel constructor is
         * reached through CREATOR.
         */
        public Button() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            // The boolean goes out as a byte, 1 for true and 0 for false; the reader treats any
            // non-zero byte as true.
            dest.writeByte(this.keep ? (byte) 1 : (byte) 0);
            dest.writeString(this.action);
        }

        /**
         * Reads name, keep, action in exactly the write order; reordering either side would shift
         * every field after the change.
         */
        protected Button(Parcel in) {
            this.name = in.readString();
            this.keep = in.readByte() != 0;
            this.action = in.readString();
        }

        public static final Parcelable.Creator<Button> CREATOR = new Parcelable.Creator<Button>() {
            @Override
            public Button createFromParcel(Parcel source) {
                return new Button(source);
            }

            @Override
            public Button[] newArray(int size) {
                return new Button[size];
            }
        };
    }

    public Popup() {
    }

    @Override
    public String toString() {
        return "Popup{" +
                "type=" + type +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", buttons=" + buttons +
                '}';
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        Popup popup = (Popup) object;

        if (type != popup.type) return false;
        if (content != null ? !content.equals(popup.content) : popup.content != null)
            return false;
        if (title != null ? !title.equals(popup.title) : popup.title != null) return false;
        return buttons != null ? buttons.equals(popup.buttons) : popup.buttons == null;

    }

    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (buttons != null ? buttons.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor below; buttons go last as a typed
        // list of Button parcels.
        dest.writeInt(this.type);
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeTypedList(this.buttons);
    }

    protected Popup(Parcel in) {
        this.type = in.readInt();
        this.content = in.readString();
        this.title = in.readString();
        // Rebuilds the list with Button.CREATOR; a null list written by writeTypedList comes back
        // as null rather than empty.
        this.buttons = in.createTypedArrayList(Button.CREATOR);
    }

    public static final Parcelable.Creator<Popup> CREATOR = new Parcelable.Creator<Popup>() {
        @Override
        public Popup createFromParcel(Parcel source) {
            return new Popup(source);
        }

        @Override
        public Popup[] newArray(int size) {
            return new Popup[size];
        }
    };
}
