/*
 * Data binding adapters that render a user's profile fields into text views: the name, two
 * signature variants with inline icons, and four counters. Each one treats a null UserInfo as the
 * logged-out state. Counts above 9999 are shown in whole units of ten thousand through a format
 * string. Both signature adapters build a string with stub tokens, parse it as HTML, lay
 * ImageSpans over the stub ranges, and set the text produced by MultiMediaText.
 */
package com.jalsania.hushuo.user;

import android.databinding.BindingAdapter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.text.MultiMediaText;

import java.util.Locale;

public class UserBindingAdapter {

    /**
     * A null user shows the login or register prompt in place of a name.
     */
    @BindingAdapter("userCenterName")
    public static void setUserCenterName(AppCompatTextView textView, UserInfo userInfo) {
        if (userInfo == null) {
            textView.setText(R.string.login_or_register);
        } else {
            textView.setText(userInfo.name);
        }
    }

    /**
     * The default prompt is visible only for an author whose signature is empty. It is hidden for
     * a null user, a non-author, and an author who already has a signature.
     */
    @BindingAdapter("signatureDefault")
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
            if (TextUtils.isEmpty(userInfo.signature)) {
                textView.setVisibility(View.VISIBLE);

                String signatureDefault = textView.getResources().getString(R.string.signature_default);
                // Lets the text view pass taps on to any clickable spans in the text.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                String faceStub = "[stub_face]";
                String editStub = "[stub_edit]";
                // Taken before spaces become &nbsp;, because fromHtml turns each &nbsp; back into
                // one character, so offsets still match. Other markup in the string would shift
                // them.
                int insertPos = signatureDefault.length();
                signatureDefault = signatureDefault.replace(" ", "&nbsp;");
                // Layout is text, space, face stub, space, edit stub. With insertPos 10, the face
                // span covers 11 to 22 and the edit span covers 23 to 34, the end of the text,
                // since each stub is 11 characters long.
                String source = String.format(Locale.getDefault(), "%s %s %s", signatureDefault, faceStub, editStub);
                Spanned spanned = Html.fromHtml(source);
                SpannableString spannableString = new SpannableString(spanned);
                // The bounds are set to the intrinsic size, because a drawable with empty bounds
                // draws nothing inside the span.
                Drawable drawable = ResourcesCompat.getDrawable(textView.getResources(), R.drawable.image_user_signature_default, null);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // ALIGN_BASELINE puts the bottom of the icon on the text baseline. The save and
                // restore around super.draw leave the canvas state as it was for the text that
                // follows.
                spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE) {
                    @Override
                    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                        int saveCount = canvas.save();
                        canvas.translate(0, 0);
                        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                        canvas.restoreToCount(saveCount);
                    }
                }, insertPos + 1, insertPos + faceStub.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                drawable = ResourcesCompat.getDrawable(textView.getResources(), R.drawable.image_modify_signature, null);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE) {
                    @Override
                    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                        int saveCount = canvas.save();
                        canvas.translate(0, 0);
                        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                        canvas.restoreToCount(saveCount);
                    }
                }, insertPos + faceStub.length() + 2, insertPos + faceStub.length() + editStub.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(MultiMediaText.parse(textView, spannableString).getMediaText());
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * A null user sees a non-clickable login prompt, and a non-author sees an encouragement
     * string. An author with no signature is hidden. Otherwise the signature is shown, followed by
     * an edit icon.
     */
    @BindingAdapter("signature")
    public static void setSignature(AppCompatTextView textView, UserInfo userInfo) {
        if (userInfo == null) {
            textView.setClickable(false);
            textView.setText(R.string.click_avatar_to_login);
            textView.setVisibility(View.VISIBLE);
        } else if (!UserInfoHelper.isAuthor(userInfo)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(R.string.signature_encourage);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setClickable(true);
            String editStub = "[stub_edit]";
            if (TextUtils.isEmpty(userInfo.signature)) {
                textView.setVisibility(View.GONE);
                textView.setText(editStub);
            } else {
                textView.setVisibility(View.VISIBLE);
                String signatureDefault = userInfo.signature;
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // htmlEncode escapes markup characters so the user's text shows literally, and
                // turning spaces into &nbsp; keeps fromHtml from collapsing runs of spaces.
                signatureDefault = TextUtils.htmlEncode(signatureDefault).replace(" ", "&nbsp;");
                String source = String.format(Locale.getDefault(), "%s %s", signatureDefault, editStub);
                Spanned spanned = Html.fromHtml(source);
                // The edit span starts one past this length and runs to the end. It is taken from
                // the parsed text, since fromHtml may change the signature's length.
                int insertPos = spanned.length() - editStub.length() - 1;
                SpannableString spannableString = new SpannableString(spanned);
                Drawable drawable1 = ResourcesCompat.getDrawable(textView.getResources(), R.drawable.image_modify_signature, null);
                drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
                spannableString.setSpan(new ImageSpan(drawable1, ImageSpan.ALIGN_BASELINE) {
                    @Override
                    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                        int saveCount = canvas.save();
                        canvas.translate(0, 0);
                        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                        canvas.restoreToCount(saveCount);
                    }
                }, insertPos + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(MultiMediaText.parse(textView, spannableString).getMediaText());
            }
        }
    }

    /**
     * Example: 12345 becomes 12345 / 10000 = 1 by integer division and is formatted with
     * tab_count_w. 9999 and below are shown as plain digits, and a null user shows the default
     * string.
     */
    @BindingAdapter("followedCount")
    public static void setFollowedCount(AppCompatTextView textView, UserInfo userInfo) {
        if (userInfo == null) {
            textView.setText(R.string.tab_count_default);
        } else {
            if (userInfo.followedCount > 9999) {
                textView.setText(textView.getContext().getString(R.string.tab_count_w, userInfo.followedCount / 10000));
            } else {
                textView.setText(String.valueOf(userInfo.followedCount));
            }
        }
    }

    /**
     * Same rule as the followed count: above 9999 it is shown in whole ten-thousands.
     */
    @BindingAdapter("followingCount")
    public static void setFollowingCount(AppCompatTextView textView, UserInfo userInfo) {
        if (userInfo == null) {
            textView.setText(R.string.tab_count_default);
        } else {
            if (userInfo.followingCount > 9999) {
                textView.setText(textView.getContext().getString(R.string.tab_count_w, userInfo.followingCount / 10000));
            } else {
                textView.setText(String.valueOf(userInfo.followingCount));
            }
        }
    }

    /**
     * Same rule as the followed count, applied to the message board count.
     */
    @BindingAdapter("msgBoardCount")
    public static void setMsgBoardCount(AppCompatTextView textView, UserInfo userInfo) {
        if (userInfo == null) {
            textView.setText(R.string.tab_count_default);
        } else {
            if (userInfo.msgBoardCount > 9999) {
                textView.setText(textView.getContext().getString(R.string.tab_count_w, userInfo.msgBoardCount / 10000));
            } else {
                textView.setText(String.valueOf(userInfo.msgBoardCount));
            }
        }
    }


    /**
     * Same rule as the followed count, applied to the like count.
     */
    @BindingAdapter("likeCount")
    public static void setLikeCount(AppCompatTextView textView, UserInfo userInfo) {
        if (userInfo == null) {
            textView.setText(R.string.tab_count_default);
        } else {
            if (userInfo.likeCount > 9999) {
                textView.setText(textView.getContext().getString(R.string.tab_count_w, userInfo.likeCount / 10000));
            } else {
                textView.setText(String.valueOf(userInfo.likeCount));
            }
        }
    }
}
