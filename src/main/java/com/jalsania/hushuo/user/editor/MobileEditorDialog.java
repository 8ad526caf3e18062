/*
 * Edit dialog for the mobile field. It gives UserInfoEditorDialog a title, a number input type, an
 * eleven-digit format check and the hint shown when that check fails.
 */
package com.jalsania.hushuo.user.editor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.InputType;

import com.jalsania.hushuo.R;

public class MobileEditorDialog extends UserInfoEditorDialog {

    public static MobileEditorDialog getInstance(@NonNull Context context, String content,
                                               UserInfoEditorDialog.ContentEditListener listener) {
        return new MobileEditorDialog(context, 0, content, listener);
    }

    public MobileEditorDialog(@NonNull Context context, @StyleRes int themeResId, String content,
                            ContentEditListener listener) {
        super(context, themeResId, content, listener);
    }

    @Override
    protected String title() {
        return getContext().getString(R.string.user_info_edit_mobile_title);
    }

    @Override
    protected int inputType() {
        return InputType.TYPE_CLASS_NUMBER;
    }

    @Override
    protected boolean validate(String content) {
        // Accepts exactly eleven digits that start with 1. "12345678901" passes, while
        // "1234567890" (ten digits) and "21234567890" fail. The base dialog has already trimmed
        // the text and refused it if empty.
        String regex = "^[1]\\d{10}$";
        return content.matches(regex);
    }

    @Override
    protected String invalidHint() {
        return getContext().getString(R.string.user_info_edit_mobile_error_hint);
    }
}
