/*
 * Holds bindable state for the writing input: the current content, whether the length tip is shown
 * and whether sending is switched off. Each setter raises change notifications for the bound
 * views. The word count uses the same StringUtil.calWordCount rule as the writing presenter, with
 * null treated as empty.
 */
package com.jalsania.hushuo.input.writing;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.util.StringUtil;

public class WritingInputViewModel extends BaseObservable {

    @NonNull
    private Context mContext;

    private boolean mInputLengthTipVisible;

    private int mInputThreshold;

    @Nullable
    private String mContent;

    private boolean mDisableTextViewSend;

    protected WritingInputViewModel(@NonNull Context context, int inputThreshold) {
        mContext = context;
        mInputThreshold = inputThreshold;
    }

    @Bindable
    @NonNull
    public CharSequence getInputLengthTipString() {
        int currentLength = calculateContentLength(mContent);
        // Only a count strictly above the threshold picks the warning string. With a threshold of
        // 100, a count of 100 still shows the normal subtitle and 101 shows the warning. Both
        // strings are formatted with the count and then the threshold, and the result is parsed as
        // HTML.
        String inputString = mContext.getString(currentLength > mInputThreshold ? R.string.input_length_tip : R.string.subtitle_writing_normal, currentLength, mInputThreshold);
        return Html.fromHtml(inputString);
    }

    @Bindable
    public int getInputLengthTipVisibility() {
        return mInputLengthTipVisible ? View.VISIBLE : View.GONE;
    }

    public void setInputLengthTipVisibility(boolean inputLengthTipVisibility) {
        mInputLengthTipVisible = inputLengthTipVisibility;
        notifyPropertyChanged(98);
    }

    protected int calculateContentLength(CharSequence charSequence) {
        return  StringUtil.calWordCount(charSequence != null ? charSequence.toString() : "");
    }

    @Nullable
    public String getContent() {
        return mContent;
    }

    /**
     * 更新内容，并通知相关绑定属性（包括发送状态）刷新
     */
    public void setContent(@Nullable String content) {
        mContent = content;
        notifyPropertyChanged(97);
        notifyPropertyChanged(182);
    }

    @Bindable
    public boolean getSendEnable() {
        // Send is enabled only when it is not switched off and the content is non-empty;
        // whitespace-only content still enables it, and WritingInputView.doSend rejects that case.
        return !mDisableTextViewSend && !TextUtils.isEmpty(mContent);
    }

    public void setSendEnable(boolean sendEnable) {
        mDisableTextViewSend = !sendEnable;
        notifyPropertyChanged(182);
    }
}
