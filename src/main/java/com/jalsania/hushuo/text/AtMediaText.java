/*
 * Represents one @-mention token found in text. It parses the token's JSON into a user, shows it
 * as '@name ', and keeps the raw token so geneOriginalText can restore it.
 */
package com.jalsania.hushuo.text;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.data.entity.AtUser;
import com.jalsania.hushuo.widgets.NoUnderLineClickableSpan;
import com.google.gson.Gson;

public class AtMediaText implements IMultiMediaText {
    @Nullable
    private AtUser mAtUser;
    @NonNull
    private String mOriginText;
    private static Gson sGson = new Gson();

    public AtMediaText(@NonNull String originText) {
        mOriginText = originText;
        // Strips the leading "@" and the trailing space so Gson sees only the JSON object.
        String json = originText.replaceFirst("^@", "").trim();
        // mAtUser can be null here, and text() then shows the raw token instead.
        mAtUser = sGson.fromJson(json, AtUser.class);
    }

    @NonNull
    @Override
    public Object span(Context context) {
        return new NoUnderLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mAtUser != null && widget.getContext() instanceof Activity) {

                }
            }
        };
    }

    @NonNull
    @Override
    public CharSequence text() {
        // For example, '@{"name":"someone","id":123} ' displays as '@someone '. The trailing space
        // is kept, so the display text has the same shape as the token's end.
        return mAtUser != null ? "@" + mAtUser.name + " " : mOriginText;
    }

    @NonNull
    @Override
    public CharSequence originalText() {
        return mOriginText;
    }
}
