/*
 * Sets up a single text field from the intent extras, checks its length against an optional limit,
 * and returns the text to the caller. onCreate reads the extras, can block line breaks, and
 * attaches a watcher so the "length/max" counter follows every edit. The field has no hard length
 * cap, so the user can type past the limit. Only complete() enforces it: it either shows the
 * too-long message or returns the text.
 */
package com.jalsania.hushuo.user.editor;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.databinding.ActivityTextEditorBinding;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.widgets.text.CharRejectingFilter;

/**
 * Edits one piece of text for the "textEditor" action. Extras: text (initial text), title,
 * maxLength, tooLongText (shown when the text is longer than maxLength) and disableMultiLines.
 * "Complete" returns RESULT_OK with the text under "text"; leaving any other way returns
 * RESULT_CANCELED.
 */
public class TextEditorActivity extends BaseActivity {

    private ActivityTextEditorBinding mBinding;
    /**
     * 0 or less: no limit, and no length hint.
     */
    private int mMaxLength;
    /**
     * Shown as a toast by complete() when the text is over the limit; it is empty when the extra
     * is absent.
     */
    private String mTooLongText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_text_editor);

        Bundle extras = getIntent().getExtras();
        setToolbar(mBinding.toolbar, ParamFetcher.getAsString(extras, "title", ""));
        // A missing extra defaults to 0, which turns off both the limit check and the counter.
        mMaxLength = ParamFetcher.getAsInt(extras, "maxLength", 0);
        mTooLongText = ParamFetcher.getAsString(extras, "tooLongText", "");

        if (ParamFetcher.getAsBoolean(extras, "disableMultiLines", false)) {
            // setFilters replaces any filters the layout set on the field with this single one,
            // which rejects the newline character.
            mBinding.editText.setFilters(new InputFilter[]{new CharRejectingFilter(new char[]{'\n'})});
        }
        mBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs for the setText call below, because this watcher is added before the
                // initial text is set.
                updateLengthHint(s.length());
            }
        });
        String text = ParamFetcher.getAsString(extras, "text", "");
        mBinding.editText.setText(text);
        // Places the cursor at the end of the initial text.
        mBinding.editText.setSelection(mBinding.editText.getText().length());
        updateLengthHint(mBinding.editText.getText().length());

        mBinding.textViewConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
    }

    /**
     * Shows "length/maxLength", in the hint colour once the text is too long.
     */
    private void updateLengthHint(int length) {
        if (mMaxLength <= 0) {
            mBinding.textViewLengthHint.setVisibility(View.GONE);
            return;
        }
        // With maxLength 10, eleven characters show "11/10" in the red hint colour, and ten show
        // "10/10" in gray.
        mBinding.textViewLengthHint.setText(length + "/" + mMaxLength);
        mBinding.textViewLengthHint.setTextColor(ContextCompat.getColor(this,
                length > mMaxLength ? R.color.color_red_hint : R.color.color_gray));
    }

    private void complete() {
        String text = mBinding.editText.getText().toString();
        // With a limit of 10, an 11-character text stays on screen with a toast, and no result is
        // set.
        if (mMaxLength > 0 && text.length() > mMaxLength) {
            T.show(getApplicationContext(), mTooLongText);
            return;
        }
        Intent data = new Intent();
        data.putExtra("text", text);
        // A screen closed without reaching this line leaves the default RESULT_CANCELED.
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
