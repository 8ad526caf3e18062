/*
 * Binding adapters that fill a text view with an icon image followed by a colored label for one
 * author level. Each public adapter supplies its level's string resource and a fixed color to one
 * shared helper. The helper builds a short HTML string with the icon URL in square brackets and
 * converts it to styled text. It then replaces each bracketed token containing http with an
 * ImageSpan loaded through URLImageParser, sized to 1.25 times the text size.
 */
package com.jalsania.hushuo.user.author;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.user.URLImageParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AuthorLevelDescriptionBindingAdapter {

    @BindingAdapter("authorLevelDescriptionIconNormal")
    public static void setAuthorLevelDescriptionIconNormal(AppCompatTextView textView, String icon) {
        setAuthorLevelDescriptionIcon(textView, textView.getContext().getString(R.string.author_level_normal), 0x0dadc9, icon);
    }

    @BindingAdapter("authorLevelDescriptionIconAuth")
    public static void setAuthorLevelDescriptionIconAuth(AppCompatTextView textView, String icon) {
        setAuthorLevelDescriptionIcon(textView, textView.getContext().getString(R.string.author_level_auth), 0x16941b, icon);
    }

    @BindingAdapter("authorLevelDescriptionIconSign")
    public static void setAuthorLevelDescriptionIconSign(AppCompatTextView textView, String icon) {
        setAuthorLevelDescriptionIcon(textView, textView.getContext().getString(R.string.author_level_sign), 0xb73ccf, icon);
    }

    private static void setAuthorLevelDescriptionIcon(AppCompatTextView textView, String description, @ColorInt int descriptionColor, String icon) {
        // A null or empty icon returns before any text is set, leaving the view as it was.
        if (TextUtils.isEmpty(icon)) {
            return;
        }

        // Example: 16px text gives an image height of (int)(16 * 1.25) = 20px.
        int height = (int) (textView.getTextSize() * 1.25F);

        String html = "[" + icon + "] <font color='" + descriptionColor + "'>" + description + "</font>";

        SpannableString spannableString = new SpannableString(Html.fromHtml(html));
        // Matches an opening bracket, one or more characters other than a closing bracket, then a
        // closing bracket; the match includes both brackets.
        Pattern pattern = Pattern.compile("\\[[^\\]]+\\]");
        Matcher matcher = pattern.matcher(html);

        // replace each bracketed image url with an image span
        while (matcher.find()) {
            String group = matcher.group();
            // Bracketed text without http is left in place as plain text.
            if (group.contains("http")) {
                // Drops the first and last characters, the two brackets, leaving only the URL.
                group = group.substring(1, group.length() - 1);

                URLImageParser urlImageParser = new URLImageParser(textView, group, height);
                Drawable drawable = urlImageParser.getUrlDrawable();
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at
                // either of its edges.
                spannableString.setSpan(imageSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableString);
    }


}
