/*
 * Data-binding adapters that fill an author's signature text view from a UserInfo.
 * "authorUserSignatureDefault" shows a default prompt with a trailing face image only for an
 * author with an empty signature. "authorUserSignature" shows the author's own signature and hides
 * itself when the signature is empty. Both hide the view for non-authors. A null user gets a login
 * prompt, which only the second adapter leaves visible. Text passes through MultiMediaText.parse
 * before display.
 */
package com.jalsania.hushuo.author;

import android.databinding.BindingAdapter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.text.MultiMediaText;
import com.jalsania.hushuo.user.UserInfoHelper;

import java.util.Locale;

public class AuthorUserBindingAdapter {

    /**
     * Covers three cases: no user (hidden), non-author (hidden), and an author, who sees the
     * default prompt only when no signature is set.
     */
    @BindingAdapter("authorUserSignatureDefault")
    public static void setSignatureDefault(AppCompatTextView textView, UserInfo userInfo) {
        if (userInfo == null) {
            textView.setClickable(false);
            textView.setText(R.string.click_avatar_to_login);
            textView.setVisibility(View.GONE);
        } else if (!UserInfoHelper.isAuthor(userInfo)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setClickable(true);
            // The default prompt is built only for an empty signature; an author with a signature
            // hides this view and shows the other adapter's view instead.
            if (TextUtils.isEmpty(userInfo.signature)) {

                textView.setVisibility(View.VISIBLE);
                String signatureDefault = textView.getResources().getString(R.string.signature_default);
                // Lets any clickable spans in the parsed text respond to taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // The length is taken before spaces become &nbsp;. Html.fromHtml turns each &nbsp;
                // back into one character and keeps spaces from collapsing, so indices match the
                // original text. The +1 skips the space added by the format; for example, a
                // 3-character default puts the image over indices 4 to 15.
                int emojiPos = signatureDefault.length();
                signatureDefault = signatureDefault.replace(" ", "&nbsp;");
                // The placeholder token after a space marks the characters that the image span
                // will cover.
                String text = String.format(Locale.getDefault(), "%s [stub_face]", signatureDefault);
                Spanned span = Html.fromHtml(text);
                SpannableString signatureBody = new SpannableString(span);
                Drawable drawableFace = ResourcesCompat.getDrawable(
                        textView.getResources(), R.drawable.image_user_signature_default, null);
                // Bounds set from the intrinsic size; without them the ImageSpan would draw at
                // zero size.
                drawableFace.setBounds(0, 0, drawableFace.getIntrinsicWidth(), drawableFace.getIntrinsicHeight());
                signatureBody.setSpan(new ImageSpan(drawableFace, DynamicDrawableSpan.ALIGN_BASELINE) {
                            @Override
                            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                                int saveCount = canvas.save();
                                float transY = 0;
                                canvas.translate(transY, 0);
                                super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                                canvas.restoreToCount(saveCount);
                            }
                        }
                        , emojiPos + 1, "[stub_face]".length() + emojiPos + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The spanned text goes through MultiMediaText.parse, so any markup it handles is
                // rendered along with the image span.
                textView.setText(MultiMediaText.parse(textView, signatureBody).getMediaText());

            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    @BindingAdapter("authorUserSignature")
    public static void setSignature(AppCompatTextView textView, UserInfo userInfo) {
        // Unlike the default adapter, a null user leaves this view visible with the login prompt.
        if (userInfo == null) {
            textView.setClickable(false);
            textView.setText(R.string.click_avatar_to_login);
            textView.setVisibility(View.VISIBLE);
        } else if (!UserInfoHelper.isAuthor(userInfo)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setClickable(true);
            if (TextUtils.isEmpty(userInfo.signature)) {
                // An empty signature hides the view; the text set after that is not visible while
                // the view stays gone.
                textView.setVisibility(View.GONE);
                textView.setText(" [stub_edit]");
            } else {
                textView.setVisibility(View.VISIBLE);
                String signatureBody = userInfo.signature;
                textView.setText(MultiMediaText.parse(textView, signatureBody).getMediaText());
            }
        }
    }
}
