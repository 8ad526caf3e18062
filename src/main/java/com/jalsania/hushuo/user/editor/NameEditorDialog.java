/*
 * Edit dialog for the user's name. It uses plain text input, and its only check is a length bound
 * read from the user_name_max_length integer resource.
 */
package com.jalsania.hushuo.user.editor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.InputType;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.util.T;

public class NameEditorDialog extends UserInfoEditorDialog {

    public static NameEditorDialog getInstance(@NonNull Context context, String content,
                                               ContentEditListener listener) {
        return new NameEditorDialog(context, 0, content, listener);
    }

    public NameEditorDialog(@NonNull Context context, @StyleRes int themeResId, String content,
                            ContentEditListener listener) {
        super(context, themeResId, content, listener);
    }

    @Override
    protected String title() {
        return getContext().getString(R.string.user_info_edit_name_title);
    }

    @Override
    protected int inputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    protected boolean validate(String content) {
        boolean result = true;
        // A name fails only when it is longer than this limit, counted in chars. With a limit of
        // 10, an 11-char name fails and a 10-char name passes.
        int refLength = getContext().getResources().getInteger(R.integer.user_name_max_length);
        if (content.length() > refLength) {
            // This toast states the limit itself. After false is returned, the base dialog also
            // toasts invalidHint, so the user sees two messages.
            T.show(getContext(), getContext().getString(R.string.user_name_edit_max_length_hint, refLength));
            result = false;
        }
        return result;
    }

    @Override
    protected String invalidHint() {
        return getContext().getString(R.string.user_info_edit_name_error_hint);
    }
}
