/*
 * A centered, untitled dialog for editing one entry's text. The field starts with the given
 * content and uses a CharRejectingFilter given '\n'. Confirm passes the text to
 * ContentEditListener and dismisses only when validation passes; Cancel just dismisses. onCreate
 * reads mBinding, which only createLayout sets, so createLayout must have run before onCreate.
 */
package com.jalsania.hushuo.writing;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.databinding.FragmentContentEditingBinding;
import com.jalsania.hushuo.util.StringUtil;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.widgets.dialog.BaseDialog;
import com.jalsania.hushuo.widgets.text.CharRejectingFilter;

public class ContentEditingDialog extends BaseDialog {

    private FragmentContentEditingBinding mBinding;
    private ContentEditListener mContentEditListener;
    private String mContent;

    public ContentEditingDialog(@NonNull Context context, @StyleRes int themeResId, String content, ContentEditListener contentEditListener) {
        super(context, themeResId);
        mContent = content;
        mContentEditListener = contentEditListener;
    }

    public static ContentEditingDialog getInstance(@NonNull Context context, String content, ContentEditListener contentEditListener) {
        // Theme 0 lets Dialog fall back to the default dialog theme.
        ContentEditingDialog dialog = new ContentEditingDialog(context, 0, content, contentEditListener);
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the dialog do not dismiss it, so the text is only closed through Confirm
        // or Cancel.
        setCanceledOnTouchOutside(false);
        // Set before setFilters, so the starting text is not run through the newline filter.
        mBinding.editText.setText(mContent);
        // setFilters replaces any filters set from the layout.
        mBinding.editText.setFilters(new InputFilter[]{new CharRejectingFilter(new char[]{'\n'})});//拦截换行
        mBinding.textViewConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text;
                // A null Editable is treated as empty text, which validation then rejects.
                if (mBinding.editText.getText() != null) {
                    text = mBinding.editText.getText().toString();
                } else {
                    text = "";
                }
                // The trimmed text is validated, but the listener gets it untrimmed, so leading
                // and trailing spaces are kept.
                if (!validateContent(text.trim())) {
                    return;
                }
                mContentEditListener.onNewContent(text);
                dismiss();
            }
        });
        mBinding.textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void configWindow(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Dialog.requestWindowFeature only takes effect before the content view is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected ViewGroup createLayout(Context context) {
        mBinding = FragmentContentEditingBinding.inflate(LayoutInflater.from(context));
        return (ViewGroup) mBinding.getRoot();
    }

    /**
     * Empty text fails without a message; too many words shows a toast; the limit comes from an
     * integer resource.
     */
    private boolean validateContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (StringUtil.calWordCount(content) > getContext().getResources().getInteger(R.integer.writing_input_length_threshold)) {
            T.show(getContext(), R.string.toast_writing_input_too_long);
            return false;
        }
        return true;
    }

    public interface ContentEditListener {
        void onNewContent(String content);
    }
}
