/*
 * Data binding adapters for comment rows: one shows a commenter's name followed by a tappable
 * author-level logo image, the other shows a reply as a coloured "name: " prefix plus its content
 * rendered by MultiMediaText.
 */
package com.jalsania.hushuo.story.comment;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.jalsania.hushuo.data.entity.Comment;
import com.jalsania.hushuo.data.entity.Reply;
import com.jalsania.hushuo.data.entity.SimpleUserInfo;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.text.MultiMediaText;
import com.jalsania.hushuo.user.URLImageParser;
import com.jalsania.hushuo.widgets.NoUnderLineClickableSpan;

/**
 * 评论data binding
 */
public class CommentBindingAdapter {

    /**
     * Shows the commenter's name followed by the author level logo as an image. Tapping the logo
     * opens the level description.
     */
    @BindingAdapter("commentName")
    public static void setName(final AppCompatTextView textView, Comment comment) {
        // Returns without setting any text, so the view keeps whatever it showed before.
        if (comment == null || comment.user == null) {
            return;
        }
        SimpleUserInfo user = comment.user;
        String name = user.name != null ? user.name : "";
        if (TextUtils.isEmpty(user.authorLevelLogo)) {
            textView.setText(name);
            return;
        }
        // The logo is drawn at 80% of the text size, for example 32 px for 40 px text.
        int height = (int) (textView.getTextSize() * 0.8f);
        // The bracketed URL is only placeholder text for the ImageSpan to cover; for the name
        // "Ann" the text is "Ann [url]" and the image spans index 4 to the end, skipping the
        // space.
        String logo = "[" + user.authorLevelLogo + "]";
        SpannableString spannableString = new SpannableString(name + " " + logo);
        Drawable drawable = new URLImageParser(textView, user.authorLevelLogo, height).getUrlDrawable();
        spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                name.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The click span starts at name.length(), one character before the image, so it also
        // covers the separating space.
        spannableString.setSpan(new NoUnderLineClickableSpan() {
            @Override
            public void onClick(View view) {
                ActivityRouter.getInstance().startActivity(textView.getContext(), "authorLevelDescription");
            }
        }, name.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows a reply as "name: content", the name in the reply colour, with smilies and @ items of
     * the content rendered.
     */
    @BindingAdapter("commentReply")
    public static void setReply(TextView textView, Reply reply) {
        if (reply == null) {
            return;
        }
        String name = reply.user != null && reply.user.name != null ? reply.user.name : "";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(name).append(": ");
        // Set before the content is appended and EXCLUSIVE_EXCLUSIVE, so only "name: " takes the
        // colour and the appended content does not.
        builder.setSpan(new ForegroundColorSpan(0xFFFD9317), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (reply.content != null) {
            builder.append(reply.content);
        }
        textView.setText(MultiMediaText.parse(textView, builder).getMediaText());
        // Lets any clickable spans in the parsed text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
