/*
 * Single-method callback taking a value of type T; the share sheet uses it with Integer target
 * ids.
 */
package com.jalsania.socialsdk.util;

public interface Callback<T> {

    void onCallback(T obj);
}
