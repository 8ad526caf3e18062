/*
 * Decides what the bar's buttons do. A send is checked against the character limit and either
 * shows the too-long tip or passes the text to the view; switch and @ taps go straight back to the
 * view.
 */
package com.jalsania.hushuo.input;

import android.support.annotation.NonNull;

/**
 * 输入框
 */
public class InputPresenter implements InputContract.Presenter {

    @NonNull
    private InputContract.View mView;
    private int mInputThreshold;

    protected InputPresenter(@NonNull InputContract.View view, int inputThreshold) {
        mView = view;
        mInputThreshold = inputThreshold;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void onSwitchClick() {
        mView.switchInput();
    }

    @Override
    public void onSendClick(@NonNull CharSequence charSequence) {
        int contentLength = calculateContentLength(charSequence);
        // Only text longer than the limit is rejected: with a limit of 140, 141 characters show
        // the tip and 140 characters are sent.
        if (contentLength > mInputThreshold) {
            mView.showInputTooLongTip();
        } else {
            mView.doSend(charSequence.toString());
        }
    }

    /**
     * 计算文本长度
     */
    protected int calculateContentLength(CharSequence charSequence) {
        // Counts UTF-16 chars, and null counts as 0; InputViewModel's tip counts with
        // emojiAsOneCount instead.
        if (charSequence != null) {
            return charSequence.length();
        }

        return 0;
    }

    @Override
    public void onAtClick() {
        mView.openAt();
    }
}
