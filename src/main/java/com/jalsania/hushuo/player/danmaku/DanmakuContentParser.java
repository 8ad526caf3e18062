/*
 * Builds the on-screen text for one danmaku comment. Plain comments are padded and returned at
 * once. Author and VIP comments get an avatar image span at the front, with an author badge for
 * authors. When the avatar has to be fetched through Fresco, processDanmaku returns null, and the
 * finished text is handed to CommentDanmakuPlayer.addDanmaku from the fetch callback. Fetched
 * image references are kept in a map keyed by comment until releaseResource closes them, which
 * keeps each bitmap alive while its span may still draw it.
 */
package com.jalsania.hushuo.player.danmaku;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.DanmakuComment;
import com.jalsania.hushuo.image.FrescoHelper;
import com.jalsania.hushuo.text.MultiMediaText;
import com.jalsania.hushuo.util.ScreenUtil;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;

import java.util.HashMap;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

class DanmakuContentParser {
    /**
     * Holds the open image reference behind each fetched avatar bitmap. Entries are added only on
     * a successful bitmap fetch, and are removed and closed in releaseResource.
     */
    private HashMap<DanmakuComment, CloseableReference> mCloseableReferences = new HashMap<>();
    private CommentDanmakuPlayer mCommentDanmakuPlayer;

    DanmakuContentParser(CommentDanmakuPlayer commentDanmakuPlayer) {
        mCommentDanmakuPlayer = commentDanmakuPlayer;
    }

    /**
     * Returns the finished text for plain comments and for author/VIP comments without an avatar
     * URL. Returns null for a null comment and for the fetch case, where the result arrives later
     * through addDanmaku.
     */
    CharSequence processDanmaku(DanmakuComment danmakuComment) {
        if (danmakuComment != null) {
            final Resources resources = mCommentDanmakuPlayer.mDanmakuView.getContext().getResources();

            final SpannableStringBuilder content = getDanmakuSpannableString(
                    mCommentDanmakuPlayer.mDanmakuView.getContext(),
                    danmakuComment,
                    mCommentDanmakuPlayer.mDanmakuView.getContext().getResources().getDimensionPixelSize(R.dimen.font_size_text));

            if (danmakuComment.isAuthor || danmakuComment.isVip) {
                if (TextUtils.isEmpty(danmakuComment.avatar)) {
                    Bitmap avatar = BitmapFactory.decodeResource(resources, R.drawable.image_placeholder_avatar);
                    return toSpecialSpan(resources, content, danmakuComment, avatar);
                } else {
                    // The view time is captured before the request, so the danmaku is timed to
                    // when it was requested rather than to when the image arrived.
                    final long time = mCommentDanmakuPlayer.mDanmakuView.getCurrentTime();
                    // The avatar is decoded at one sixth of the screen width, for example 180 px
                    // on a 1080 px screen.
                    final DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(FrescoHelper.generateRequestByWidth(danmakuComment.avatar, ScreenUtil.getScreenWidth() / 6), null);
                    // The immediate UI-thread executor runs these callbacks on the main thread,
                    // where the shared builder is changed and the danmaku is added.
                    dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                        @Override
                        protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                            // onNewResultImpl can also be called for unfinished, intermediate
                            // results, so only the finished result is turned into a span.
                            if (dataSource.isFinished()) {
                                CloseableReference<CloseableImage> imageCloseableReference = dataSource.getResult();
                                if (imageCloseableReference != null) {
                                    CloseableImage closeableImage = imageCloseableReference.get();
                                    if (closeableImage instanceof CloseableBitmap) {
                                        Bitmap avatar = ((CloseableBitmap) closeableImage).getUnderlyingBitmap();
                                        toSpecialSpan(resources, content, danmakuComment, avatar);
                                        mCommentDanmakuPlayer.addDanmaku(danmakuComment, content, time);
                                        // The reference stays open because closing it could free
                                        // the bitmap that the span still draws.
                                        mCloseableReferences.put(danmakuComment, imageCloseableReference);
                                    } else {
                                        // A decoded image that is not a bitmap cannot back the
                                        // span, so it is closed right away and the placeholder
                                        // avatar is used.
                                        imageCloseableReference.close();
                                        Bitmap avatar = BitmapFactory.decodeResource(resources, R.drawable.image_placeholder_avatar);
                                        toSpecialSpan(resources, content, danmakuComment, avatar);
                                        mCommentDanmakuPlayer.addDanmaku(danmakuComment, content, time);
                                    }
                                }
                            }
                        }

                        @Override
                        protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                            Bitmap avatar = BitmapFactory.decodeResource(resources, R.drawable.image_placeholder_avatar);
                            toSpecialSpan(resources, content, danmakuComment, avatar);
                            mCommentDanmakuPlayer.addDanmaku(danmakuComment, content, time);
                        }
                    }, UiThreadImmediateExecutorService.getInstance());
                }
            } else {
                // Plain comments only get one space of padding on each side.
                content.insert(0, " ").append(" ");
                return content;
            }
        }
        return null;
    }

    /**
     * Mutates and returns the same builder. Three spaces are inserted at the front and the avatar
     * span covers index 0 to 1. For authors, the badge text is inserted at index 3 and its two
     * characters (3 to 5) get a background. For example, "hi" becomes "   hi", then "   作者   hi"
     * for an author, and finally a trailing space is added.
     */
    private static SpannableStringBuilder toSpecialSpan(Resources resources, SpannableStringBuilder content
            , DanmakuComment danmakuComment, Bitmap avatar) {
        content.insert(0, "   ");
        // The VIP logo resource is passed only for VIP comments; non-VIP comments pass 0.
        AvatarImageSpan avatarImageSpan = new AvatarImageSpan(avatar, resources, danmakuComment.isVip ? R.drawable.image_vip_logo : 0);
        content.setSpan(avatarImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        if (danmakuComment.isAuthor) {
            content.insert("   ".length(), "作者   ");
            content.setSpan(new BackgroundedTextSpan(resources.getColor(R.color.story_danmaku_item_author_bg))
                    , "   ".length(), "   ".length() + "作者".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        content.append(" ");
        return content;
    }

    /**
     * Parses the comment's content into a media-aware spannable at the given pixel text size.
     */
    @Nullable
    private static SpannableStringBuilder getDanmakuSpannableString(@NonNull Context context, @NonNull DanmakuComment danmakuComment, int textSize) {
        MultiMediaText multiMediaText = MultiMediaText.parseToDanmaku(context, danmakuComment.content, textSize);
        return multiMediaText.getMediaText();
    }

    /**
     * The library item's tag carries the comment. Items with other tags, and comments with no
     * stored reference, leave the map unchanged.
     */
    void releaseResource(BaseDanmaku item) {
        if (item.tag instanceof DanmakuComment) {
            CloseableReference closeableReference = mCloseableReferences.remove(item.tag);
            if (closeableReference != null) {
                closeableReference.close();
            }
        }
    }
}
