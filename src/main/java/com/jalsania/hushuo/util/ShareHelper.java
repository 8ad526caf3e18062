/*
 * Builds sharing text and links for a story: truncated previews, and share or preview page URLs on
 * the domain from Domain.
 */
package com.jalsania.hushuo.util;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.domain.Domain;

import java.util.Locale;

public class ShareHelper {

    public static String parseToShareContent(StoryContent payload){
        // With a role, the text becomes role, full-width colon, then content; without one, it is
        // the content alone.
        return payload.roleId != null ? String.format(Locale.getDefault(), "%s：%s", payload.roleId, payload.content) : payload.content;
    }

    @NonNull
    public static String makeShareContent(String[] contents){
        // Requires at least two elements; the first two are joined before truncation.
        return makeShareContent(contents[0] + contents[1]);
    }

    @NonNull
    public static String makeShareContent(String content){
        // Example: a 25-character text becomes its first 20 characters plus "..."; 20 or fewer
        // characters are returned unchanged.
        return content.length() > 20 ? content.substring(0, 20) + "..." : content;
    }

    @NonNull
    public static String getShareUrl(long storyId, int chapter){
        return String.format(Locale.getDefault(), Domain.getInstance().getWWWDomain() + "/mweb/shareStory/index.html?storyId=%d&&chapterIndex=%d", storyId, chapter);
    }

    @NonNull
    public static String getPreviewUrl(long storyId, int chapter){
        return String.format(Locale.getDefault(), Domain.getInstance().getWWWDomain() + "/mweb/previewStory/index.html?storyId=%d&&chapterIndex=%d", storyId, chapter);
    }


}
