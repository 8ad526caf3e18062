/*
 * Presenter lifecycle contract with paired subscribe and unsubscribe calls.
 */
package com.jalsania.hushuo.base;

public interface BasePresenter {

    void subscribe();

    void unsubscribe();
}
