/*
 * Shows the same input layout as InputActivity inside a full-screen dialog, for callers that take
 * the text through a callback instead of an activity result. createLayout inflates the binding,
 * and configWindow sizes the window to the display. The constructor wraps the binding in an
 * InputView with @ turned off. onStart brings up the keyboard and resumes a
 * SoftInputResistiveDelegate, which onStop pauses. A non-empty send goes to InputListener, and
 * then the dialog is dismissed.
 */
package com.jalsania.hushuo.input;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.SoftInputResistiveDelegate;
import com.jalsania.hushuo.databinding.ActivityInputBinding;
import com.jalsania.hushuo.widgets.dialog.BaseDialog;

/**
 * 输入框对话框
 */
public class InputDialog extends BaseDialog implements SoftInputResistiveDelegate.Host, InputContract.InputViewDelegate {

    private SoftInputResistiveDelegate mSoftInputResistiveDelegate;

    private ActivityInputBinding mBinding;
    private InputView mInputView;

    private InputListener mInputListener;

    public InputDialog(@NonNull Context context, int inputThreshold, InputListener inputListener) {
        super(context, R.style.PlainDialogTheme);

        // Needs mBinding to be non-null here, and it is assigned only in createLayout; a
        // non-positive threshold falls back to the resource limit.
        mInputView = new InputView(mBinding.inputView, this, inputThreshold > 0 ? inputThreshold : getContext().getResources().getInteger(R.integer.input_length_threshold));
        mInputListener = inputListener;
        // @ insertion is off in the dialog, which matches the empty openAt below.
        mInputView.setEnableAt(false);
        // Tapping the mask dismisses the dialog without sending.
        mBinding.viewMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void configWindow(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The window takes the full display width and height, so the mask covers the screen behind
        // the bar.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        final Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = width;
        wl.height = height;
        window.setAttributes(wl);
    }

    @Override
    protected ViewGroup createLayout(Context context) {
        mBinding = ActivityInputBinding.inflate(LayoutInflater.from(context));
        return (ViewGroup) mBinding.getRoot();
    }

    @Override
    protected void onStart() {
        super.onStart();


        // The keyboard is requested once right away and, in keyboard mode, again after 100 ms on
        // the root view's animation timing.
        mInputView.showSoftInput();

        //如果需要直接显示键盘，那么需要在本页面显示键盘
        if (mInputView.getInputType() == 0) {
            mBinding.getRoot().postOnAnimationDelayed(new Runnable() {
                @Override
                public void run() {
                    mInputView.showSoftInput();
                }
            }, 100);
        }
        dispatchSoftInputResistiveDelegateResume();
    }

    private void dispatchSoftInputResistiveDelegateResume() {
        // Created on the first start, once the root view from createLayout exists; later starts
        // reuse the same delegate.
        if (mSoftInputResistiveDelegate == null) {
            mSoftInputResistiveDelegate = new SoftInputResistiveDelegate(mBinding.getRoot(), this);
        }
        mSoftInputResistiveDelegate.onResume();
    }

    @Override
    public void onSoftInputChanged(boolean isShowing) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        dispatchSoftInputResistiveDelegatePause();
    }

    private void dispatchSoftInputResistiveDelegatePause() {
        // Guards the case where onStop runs before any onStart has created the delegate.
        if (mSoftInputResistiveDelegate != null) {
            mSoftInputResistiveDelegate.onPause();
        }
    }

    @Override
    public void openAt() {

    }

    @Override
    public void doSend(@NonNull String content) {
        // Empty text keeps the dialog open; otherwise the listener receives the text before the
        // dialog is dismissed.
        if (!TextUtils.isEmpty(content)) {
            mInputListener.doSend(content);
            dismiss();
        }
    }

    public interface InputListener {
        void doSend(@NonNull String content);
    }
}
