/*
 * Generic wrapper for a server reply: a status code, an optional popup, and a payload of type T.
 * Equality and hashing cover all three fields and treat two nulls as equal.
 */
package com.jalsania.hushuo.data.entity.base;

public class NetResult<T> {

    /**
     * Status code
     */
    public int code;

    public Popup popups;

    public T data;

    @Override
    public String toString() {
        return "NetResult{" +
                "code=" + code +
                ", popups=" + popups +
                ", data=" + data +
                '}';
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        NetResult<?> that = (NetResult<?>) object;

        if (code != that.code) return false;
        if (popups != null ? !popups.equals(that.popups) : that.popups != null) return false;
        return data != null ? data.equals(that.data) : that.data == null;

    }

    @Override
    public int hashCode() {
        // Mixes code, popups and data with factor 31, counting nulls as 0; e.g. code 2 with both
        // fields null gives 31*(31*2)=1922.
        int result = code;
        result = 31 * result + (popups != null ? popups.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }
}
