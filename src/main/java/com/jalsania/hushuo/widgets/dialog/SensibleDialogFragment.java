/*
 * A DialogFragment that tracks whether it is showing and ignores dismissal while its state is
 * saved. show sets the flag, onDismiss clears it, and the flag is kept across recreation in the
 * saved state. mStateSaved marks the span from onSaveInstanceState until the next onResume. During
 * that span, dismiss, dismissAllowingStateLoss and onDismiss do nothing.
 */
package com.jalsania.hushuo.widgets.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.base.BaseDialogFragment;

/**
 * 记录显示状态的dialog，状态保存后忽略dismiss
 */
public class SensibleDialogFragment extends BaseDialogFragment {

    private boolean mShowing = false;
    /**
     * Not saved; after recreation it starts false until the next onSaveInstanceState.
     */
    private boolean mStateSaved;

    /**
     * 按类名tag查找已有的dialog，没有则新建
     *
     * @param <T>            继承自SensibleDialogFragment的dialog
     * @param tClass         需要的dialog class
     * @return dialog
     */
    public static <T extends SensibleDialogFragment> T getInstance(FragmentManager fragmentManager, Class<T> tClass) {
        try {
            // Looks up by the class's simple name, so an existing dialog is found only if it was
            // shown with that tag. A fragment of another type under that tag falls through to a
            // new instance. Creating one needs an accessible no-argument constructor; on a
            // reflection failure the error is reported and null is returned.
            Fragment dialog = fragmentManager.findFragmentByTag(tClass.getSimpleName());
            if (dialog != null && tClass.isInstance(dialog)) {
                return (T) dialog;
            } else {
                return tClass.newInstance();
            }
        } catch (java.lang.InstantiationException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mShowing = savedInstanceState.getBoolean("showing");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mStateSaved = true;
        outState.putBoolean("showing", mShowing);
    }

    @Override
    public void onResume() {
        super.onResume();
        mStateSaved = false;
    }

    /**
     * show
     *
     * @param transaction 事务
     * @param tag         tag
     * @return 提交的back stack id
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        mShowing = true;
        return super.show(transaction, tag);
    }

    /**
     * show
     *
     * @param manager manager
     * @param tag     tag
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        mShowing = true;
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        // A dismiss requested while state is saved is dropped rather than deferred, and the dialog
        // stays shown.
        if (!mStateSaved) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (!mStateSaved) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // While state is saved, mShowing stays true and the base onDismiss is skipped.
        if (!mStateSaved) {
            mShowing = false;
            super.onDismiss(dialog);
        }
    }

    public boolean isShowing() {
        return mShowing;
    }
}
