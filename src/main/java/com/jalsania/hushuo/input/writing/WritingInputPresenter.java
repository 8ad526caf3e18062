/*
 * Specializes the shared input presenter for writing: content length is measured with
 * StringUtil.calWordCount against the threshold passed to the parent, and null input counts as an
 * empty string.
 */
package com.jalsania.hushuo.input.writing;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.input.InputContract;
import com.jalsania.hushuo.input.InputPresenter;
import com.jalsania.hushuo.util.StringUtil;

public class WritingInputPresenter extends InputPresenter{

    WritingInputPresenter(@NonNull InputContract.View inputView, int inputThreshold) {
        super(inputView, inputThreshold);
    }

    @Override
    protected int calculateContentLength(CharSequence charSequence) {
        return StringUtil.calWordCount(charSequence != null ? charSequence.toString() : "");
    }
}
