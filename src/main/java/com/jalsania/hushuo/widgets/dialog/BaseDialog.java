/*
 * Base for dialogs whose content view is built once, during construction. The constructor runs
 * configWindow, then inflates the subclass layout through createLayout and sets it as the content
 * view.
 */
package com.jalsania.hushuo.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseDialog extends Dialog {

    protected ViewGroup mContentView;
    protected LayoutInflater mLayoutInflater;

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // These hooks run inside the superclass constructor, before the subclass constructor body
        // and field initializers. Overrides therefore must not rely on subclass fields.
        configWindow(context);
        createContent(context);
    }

    protected void configWindow(Context context) {
        // by default do nothing
    }

    private void createContent(Context context) {
        mLayoutInflater = getLayoutInflater();
        mContentView = createLayout(context);
        setContentView(mContentView);
    }

    /**
     * 返回具体dialog的layout
     *
     * @param context context
     * @return 已经inflate的父viewgroup
     */
    protected abstract ViewGroup createLayout(Context context);
}
