/*
 * Keeps an EditText's text starting with a fixed prefix. Before each change it saves the text and
 * the cursor, and it puts the saved text back if the result no longer starts with the prefix.
 * setText re-enters the watcher, and keepSelection marks that nested pass: the saved cursor is not
 * overwritten, and the nested afterTextChanged restores the cursor and clears the flag.
 */
package com.jalsania.hushuo.widgets.text;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 用于保持文字框前缀不被修改
 */
public class PrefixTextWatcher implements TextWatcher {
  private CharSequence mPrefix;
  private EditText mTextView;
  CharSequence mLatestOld = "";
  int mLatestSelection;
  boolean keepSelection;

  public PrefixTextWatcher(@NonNull CharSequence prefix, @NonNull EditText textView) {
    mPrefix = prefix;
    mTextView = textView;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    if (!keepSelection) {
      mLatestSelection = mTextView.getSelectionStart();
    }
    mLatestOld = s.subSequence(0, s.length());
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    if (keepSelection) {
      // Revert cursor position
      mTextView.setSelection(mLatestSelection);
      keepSelection = false;
    }
    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(mPrefix) && !match(s, mPrefix)) {
      keepSelection = true;
      mTextView.setText(mLatestOld);
    }
  }

  /**
   * Compares only the overlapping chars, so text that is itself the start of the prefix still
   * matches; for example, "ab" matches prefix "abc".
   */
  private boolean match(CharSequence source, CharSequence prefix) {
    int targetEnd = Math.min(source.length(), prefix.length());
    for (int i = 0; i < prefix.length() && i < targetEnd; i++) {
      if (prefix.charAt(i) != source.charAt(i)) {
        return false;
      }
    }
    return true;
  }
}
