/*
 * Edit dialog for the QQ field. It plugs number input, a digit-count check and a failure hint into
 * UserInfoEditorDialog.
 */
package com.jalsania.hushuo.user.editor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.InputType;

import com.jalsania.hushuo.R;

/**
 * qq 修改
 */
public class QQEditorDialog extends UserInfoEditorDialog {

    /**
     * UserInfoEditorActivity calls this factory with the text currently shown in its QQ field as
     * the starting content. Theme id 0 is forwarded to the base dialog.
     */
    public static QQEditorDialog getInstance(@NonNull Context context, String content,
                                               ContentEditListener listener) {
        return new QQEditorDialog(context, 0, content, listener);
    }

    public QQEditorDialog(@NonNull Context context, @StyleRes int themeResId, String content,
                            ContentEditListener listener) {
        super(context, themeResId, content, listener);
    }

    @Override
    protected String title() {
        return getContext().getString(R.string.user_info_edit_qq_title);
    }

    @Override
    protected int inputType() {
        return InputType.TYPE_CLASS_NUMBER;
    }

    @Override
    protected boolean validate(String content) {
        // Accepts 5 to 15 digits with no leading zero: one digit from 1 to 9, then 4 to 14 more.
        // "10001" passes, while "01234" and "1234" fail.
        String regex = "^[1-9]\\d{4,14}$";
        return content.matches(regex);
    }

    @Override
    protected String invalidHint() {
        return getContext().getString(R.string.user_info_edit_qq_error_hint);
    }
}
