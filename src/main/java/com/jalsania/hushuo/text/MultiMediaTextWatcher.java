/*
 * Keeps an EditText and a provider's MultiMediaText in step as the user types. On each change it
 * detaches itself and replays the edit on the stored display text. That means deleting whole
 * mention or emoticon spans, parsing inserted text for tokens, or asking the listener to open the
 * @ picker when '@' is typed. It then writes the result back with setText and a cursor position,
 * and reattaches. Detaching keeps its own setText calls from re-entering onTextChanged.
 */
package com.jalsania.hushuo.text;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.widget.EditText;

import com.jalsania.hushuo.widgets.NoUnderLineClickableSpan;

public class MultiMediaTextWatcher implements TextWatcher {
    @NonNull
    private EditText mEditText;
    @NonNull
    private MultiMediaTextProvider mMultiMediaTextProvider;
    @NonNull
    private MultiMediaTextWatcherListener mListener;

    /**
     * Holds the text from the last handled change, used to skip callbacks that show no real edit.
     */
    private String mPreCharSequence;
    private boolean mEnableAt = true;

    private MultiMediaTextWatcher(@NonNull EditText editText,
                                  @NonNull MultiMediaTextProvider multiMediaTextProvider,
                                  @NonNull MultiMediaTextWatcherListener listener) {
        mEditText = editText;
        mMultiMediaTextProvider = multiMediaTextProvider;
        mListener = listener;
    }

    /**
     * The only way to create a watcher; it is registered right away.
     */
    public static MultiMediaTextWatcher attach(@NonNull EditText editText,
                                               @NonNull MultiMediaTextProvider multiMediaTextProvider,
                                               @NonNull MultiMediaTextWatcherListener listener) {
        MultiMediaTextWatcher multiMediaTextWatcher = new MultiMediaTextWatcher(editText, multiMediaTextProvider, listener);
        multiMediaTextWatcher.mEditText.addTextChangedListener(multiMediaTextWatcher);
        return multiMediaTextWatcher;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The same text as last time with before equal to count is ignored.
        if (mPreCharSequence != null && s.toString().equals(mPreCharSequence) && before == count) {
            return;
        }
        // This must come before any setText below, since setText notifies registered TextWatchers.
        stopWatch();
        mPreCharSequence = s.toString();

        mListener.onTextChanged();

        MultiMediaText multiMediaText = mMultiMediaTextProvider.provideMultiMediaText();
        SpannableStringBuilder editTextString = multiMediaText.getMediaText();

        // Pure deletion: nothing inserted and at least one character removed.
        if (count == 0 && before > 0) {
            boolean handled = removeDeletedMediaText(start, before, multiMediaText, editTextString);
            if (!handled) {
                remove(start, before, multiMediaText, editTextString);
            }
        } else {
            if (before > 0) {
                // For a replacement, the before characters at start are removed from the stored
                // text before the new input is inserted at start.
                multiMediaText.setMediaText(editTextString.delete(start, start + before));
            }
            CharSequence curCharSequence = s.subSequence(start, start + count);
            boolean append = true;
            if (s instanceof SpannableStringBuilder) {
                SpannableStringBuilder ssb = (SpannableStringBuilder) s;
                UnderlineSpan[] spans = ssb.getSpans(0, s.length(), UnderlineSpan.class);
                // 有下划线时, 表示正在输入拼音, 而不是表情和At
                if (spans != null && spans.length > 0) {
                    append = false;
                    // Composing text is stored without setText or cursor changes. Tokens inside it
                    // stay plain because of its underline.
                    multiMediaText.append(mEditText, curCharSequence, start);
                }
            }
            if (append) {
                String curCharStr = curCharSequence.toString();
                // Only a lone typed '@' counts. It is not stored, and setText restores the stored
                // text, so the '@' vanishes from the field.
                if (mEnableAt && "@".equals(curCharStr)) {
                    // At
                    mListener.openAt();
                    mEditText.setText(editTextString);
                    mEditText.setSelection(mEditText.length());
                } else {
                    int beforeLength = multiMediaText.getMediaText().length();
                    multiMediaText.append(mEditText, curCharSequence, start);

                    int afterLength = multiMediaText.getMediaText().length();
                    mEditText.setText(multiMediaText.getMediaText());
                    // The cursor moves by the growth of the display text. Typing 'ab' at 4 grows
                    // it by 2, leaving the cursor at 6.
                    mEditText.setSelection(start + afterLength - beforeLength);
                }
            }
        }

        startWatch();
    }

    /**
     * Searches @ spans first, then emoticon spans. Returns true only when one item was deleted
     * whole, together with the rest of the deleted range.
     */
    private boolean removeDeletedMediaText(int start, int before, MultiMediaText multiMediaText, SpannableStringBuilder editTextString) {
        // For example, with a mention span at 4–13 and a backspace at 12, 13 > 12 holds, so 4–13
        // is deleted and the cursor moves to 4.
        NoUnderLineClickableSpan[] clickableSpans = editTextString.getSpans(0, start, NoUnderLineClickableSpan.class);
        for (NoUnderLineClickableSpan span : clickableSpans) {
            int spanStart = editTextString.getSpanStart(span);
            int spanEnd = editTextString.getSpanEnd(span);
            if (spanEnd > start || spanStart > start) {
                editTextString.removeSpan(span);
                editTextString = editTextString.delete(spanStart, Math.max(spanEnd, start + before));
                multiMediaText.setMediaText(editTextString);
                mEditText.setText(editTextString);
                mEditText.setSelection(spanStart);
                return true;
            }
        }
        // Searching up to start + 1 also catches an emoticon that begins exactly at start.
        ImageSpan[] imageSpans = editTextString.getSpans(0, start + 1, ImageSpan.class);
        for (ImageSpan span : imageSpans) {
            int spanStart = editTextString.getSpanStart(span);
            int spanEnd = editTextString.getSpanEnd(span);
            if (spanEnd > start || spanStart > start) {
                editTextString.removeSpan(span);
                editTextString = editTextString.delete(spanStart, Math.max(spanEnd, start + before));
                multiMediaText.setMediaText(editTextString);
                mEditText.setText(editTextString);
                mEditText.setSelection(spanStart);
                return true;
            }
        }
        return false;
    }

    private void remove(int start, int before, MultiMediaText multiMediaText, SpannableStringBuilder editTextString) {
        // A plain deletion cuts the same range from the stored text.
        SpannableStringBuilder temp = editTextString.delete(start, start + before);
        multiMediaText.setMediaText(temp);
        mEditText.setText(temp);

        // Deleting 1 character at 5 leaves the cursor at 5. Deleting 3 at 5 also leaves it at 5. The
        // result never goes below 0.
        int pos = Math.max(0, start);
        mEditText.setSelection(pos);
    }

    public void startWatch() {
        // Each call adds another registration, so it should follow stopWatch.
        mEditText.addTextChangedListener(this);
    }

    public void stopWatch() {
        mEditText.removeTextChangedListener(this);
    }

    /**
     * 是否启用At @功能.
     *
     * @param enableAt enable At.
     */
    public void setEnableAt(boolean enableAt) {
        // When disabled, a typed '@' is stored like any other text.
        mEnableAt = enableAt;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // do nothing.
    }

    public interface MultiMediaTextProvider {
        /**
         * Called on every change; the returned instance is edited in place.
         */
        MultiMediaText provideMultiMediaText();
    }

    public interface MultiMediaTextWatcherListener {
        /**
         * openAt fires when '@' is typed with At enabled. onTextChanged fires for each handled
         * change, before the stored text is updated.
         */
        void openAt();

        void onTextChanged();
    }
}
