/*
 * Parses an image URL, exposes its ratio and size query parameters, and rewrites the URL for a
 * target display width. changeUrlWidthParamIfNeeded ties these together. It snaps the width to a
 * step from ImageWidthLevel, then applies the first configured photoFormat template whose domain
 * pattern matches the URL.
 */
package com.jalsania.hushuo.util;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.data.entity.PhotoFormat;

import java.util.List;

public class ImageUrlParser {
    private Uri mUri;

    /**
     * 图片的宽高比例
     */
    private float mRatio = 1;
    /**
     * 图片的大小
     */
    private long mSize = 0;

    private ImageUrlParser(@NonNull Uri uri) {
        mUri = uri;

        // If ratio or size cannot be parsed, the failure is reported and the field keeps its
        // default of 1 or 0.
        mRatio = 1;
        String ratio = uri.getQueryParameter("ratio");
        if (!TextUtils.isEmpty(ratio)) {
            try {
                mRatio = Float.parseFloat(ratio);
            } catch (NumberFormatException e) {
                ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                e.printStackTrace();
            }
        }

        String size = uri.getQueryParameter("size");
        if (!TextUtils.isEmpty(size)) {
            try {
                mSize = Long.parseLong(size);
            } catch (NumberFormatException e) {
                ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                e.printStackTrace();
            }
        }
    }

    public static ImageUrlParser parse(String url) {
        return new ImageUrlParser(Uri.parse(url));
    }

    public float getRatio() {
        return mRatio;
    }

    public long getSize() {
        return mSize;
    }

    public String urlWithWidth(int width) {
        String url = null;
        List<PhotoFormat> photoFormats = ConfigManager.getInstance().getListConfig("photoFormat", PhotoFormat.class);
        for (PhotoFormat photoFormat : photoFormats) {
            // String.matches needs the domain pattern to cover the whole URL, not just part of it.
            // If no format matches, the URL is returned unchanged.
            if (getUrl().matches(photoFormat.domain)) {
                url = photoFormat.format.replace("{photoUrl}", getUrl()).replace("{width}", String.valueOf(width));
                break;
            }
        }
        if (url == null) {
            url = getUrl();
        }
        return url;
    }

    public String getUrl() {
        return mUri.toString();
    }

    public Uri getUri() {
        return mUri;
    }

    @NonNull
    public static String changeUrlWidthParamIfNeeded(@NonNull String originUrl, int width) {
        ImageUrlParser parser = ImageUrlParser.parse(originUrl);
        String url = originUrl;
        // Only URLs starting with "http", which includes "https", are resized. Example with the
        // default steps: width 300 becomes 380, while 2000 is above the top step of 1440 and is
        // kept as is.
        if (parser.getUri().toString().startsWith("http")) {
            int processedWidth = ImageWidthLevel.getInstance().shouldUserOriginalWidth(width) ?
                width : ImageWidthLevel.getInstance().getDetectedImageWidthLevel(width);
            url = parser.urlWithWidth(processedWidth);
        }
        // url 中没有 ? 时, 将第一个 & 替换为 ?
        if (url.contains("&") && !url.contains("?")) {
            url = url.replaceFirst("&", "?");
        }
        return url;
    }
}
