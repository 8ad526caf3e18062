/*
 * Holds the bar's text as a MultiMediaText and exposes bindable values derived from it: the
 * original marked-up text, a length tip and its visibility, and whether send is enabled. InputView
 * inserts text through appendContent or replaces it through setMultiMediaText. It calls
 * onTextChanged after edits, so the layout re-reads these values.
 */
package com.jalsania.hushuo.input;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.EditText;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.text.MultiMediaText;
import com.jalsania.hushuo.util.StringUtil;

public class InputViewModel extends BaseObservable {

    @NonNull
    private Context mContext;

    private int mInputThreshold;

    //所有自定义标记的正文
    @NonNull
    private MultiMediaText mMultiMediaText;

    protected InputViewModel(@NonNull Context context, int inputThreshold) {
        mContext = context;
        // Starts with empty text parsed from nulls, so getMultiMediaText has a value before any
        // content is set.
        mMultiMediaText = MultiMediaText.parse(null, null);
        mInputThreshold = inputThreshold;
    }

    /**
     * 获得被自定义标记，或者自定义表情的正文
     */
    @Bindable
    @Nullable
    public CharSequence getInputContent() {
        return mMultiMediaText.geneOriginalText();
    }

    public void setMultiMediaText(@NonNull MultiMediaText multiMediaText) {
        mMultiMediaText = multiMediaText;

        // 数据绑定生成的属性 id
        notifyPropertyChanged(97);
        notifyPropertyChanged(98);
        notifyPropertyChanged(182);
    }

    @NonNull
    public MultiMediaText getMultiMediaText() {
        return mMultiMediaText;
    }

    /**
     * 添加正文
     */
    public void appendContent(EditText editText, @Nullable String insertedContent) {
        if (insertedContent != null){
            // Null input is ignored; otherwise the text is inserted at the cursor and the bindings
            // are refreshed.
            int position = editText.getSelectionStart();
            mMultiMediaText.append(editText, insertedContent, position);
            onTextChanged();
        }
    }

    public void onTextChanged() {
        // Sends the same three property notifications as setMultiMediaText.
        notifyPropertyChanged(97);
        notifyPropertyChanged(98);
        notifyPropertyChanged(182);
    }

    @Bindable
    @NonNull
    public CharSequence getInputLengthTipString() {
        // Counts with each emoji as one character, then renders the formatted count and limit as
        // HTML.
        int inputContentLength = calculateContentLength(mMultiMediaText.getMediaText());
        return Html.fromHtml(mContext.getString(R.string.input_length_tip, inputContentLength, mInputThreshold));
    }

    @Bindable
    public int getInputLengthTipVisibility() {
        int inputContentLength = calculateContentLength(mMultiMediaText.getMediaText());
        // The tip is visible only above the limit: with a limit of 140, 141 shows it and 140 hides
        // it.
        if (inputContentLength > mInputThreshold) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * 计算文本长度
     */
    protected int calculateContentLength(CharSequence charSequence) {
        return StringUtil.emojiAsOneCount(charSequence);
    }

    @Bindable
    public boolean getSendEnable() {
        // Send is enabled for any non-empty media text; the length limit is checked by the
        // presenter on send, not here.
        return mMultiMediaText.getMediaText().length() != 0;
    }
}
