/*
 * Base for the single-line editor dialogs. A subclass supplies the title, input type, validation
 * rule and failure hint, and this class builds the window, fills the edit text with the starting
 * content and handles confirm and cancel. Confirm trims the text and checks it, and only on
 * success passes it to the listener and closes. Cancel just closes without calling the listener.
 */
package com.jalsania.hushuo.user.editor;

import android.app.ActionBar;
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

import com.jalsania.hushuo.databinding.DialogUserInfoEditorBinding;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.widgets.dialog.BaseDialog;
import com.jalsania.hushuo.widgets.text.CharRejectingFilter;

public abstract class UserInfoEditorDialog extends BaseDialog {

    private String mContent;

    private UserInfoEditorDialog.ContentEditListener mContentEditListener;

    /**
     * Assigned only in createLayout, which must have run before onCreate reads it.
     */
    private DialogUserInfoEditorBinding mBinding;

    public UserInfoEditorDialog(@NonNull Context context, @StyleRes int themeResId, String content, UserInfoEditorDialog.ContentEditListener contentEditListener) {
        super(context, themeResId);
        mContent = content;
        mContentEditListener = contentEditListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);

        mBinding.title.setText(title());
        mBinding.editText.setText(mContent);
        // Newlines are rejected so the value stays on one line. setFilters replaces any filters
        // the layout had set.
        mBinding.editText.setFilters(new InputFilter[]{new CharRejectingFilter(new char[]{'\n'})});
        mBinding.editText.setInputType(inputType());

        mBinding.textViewConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newContent = "";
                // A null Editable is treated as empty text, which validateContent then refuses.
                if (mBinding.editText.getText() != null) {
                    newContent = mBinding.editText.getText().toString();
                }

                // Validation and the listener both see the trimmed text. On failure the dialog
                // stays open.
                if (validateContent(newContent.trim())) {
                    mContentEditListener.onNewContent(newContent.trim());
                    dismiss();
                }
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
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ActionBar.LayoutParams.WRAP_CONTENT;
        attributes.height = ActionBar.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // Android honours requestWindowFeature only before content is added to the window, so this
        // depends on configWindow running before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected ViewGroup createLayout(Context context) {
        mBinding = DialogUserInfoEditorBinding.inflate(LayoutInflater.from(context));
        return (ViewGroup) mBinding.getRoot();
    }

    private boolean validateContent(String content) {
        boolean result = false;
        // Empty text fails with no toast, and text the subclass rejects fails with that subclass's
        // invalidHint toast. So "  " trims to "" and just leaves the dialog open.
        if (!TextUtils.isEmpty(content)) {
            if (!validate(content)) {
                T.show(getContext(), invalidHint());
            } else {
                result = true;
            }
        }
        return result;
    }

    protected abstract String title();

    protected abstract int inputType();

    protected abstract boolean validate(String content);

    protected abstract String invalidHint();

    /**
     * Receives the trimmed, non-empty, validated text just before the dialog dismisses.
     */
    public interface ContentEditListener {
        void onNewContent(String content);
    }
}
