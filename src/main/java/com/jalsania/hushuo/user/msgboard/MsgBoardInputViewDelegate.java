/*
 * Host callbacks that mirror the fragment's input bar: hide the keyboard, clear text, reply and
 * clear focus.
 */
package com.jalsania.hushuo.user.msgboard;

public interface MsgBoardInputViewDelegate
{
    void hideSoftInput();
    void clearContent();
    void reply(String userName);
    void clearFocus();
}
