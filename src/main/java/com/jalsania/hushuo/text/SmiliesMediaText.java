/*
 * Represents one smiley inside text. text() returns the smiley key and originalText() returns the
 * source text. span() builds a CenteredImageSpan whose bitmap is the smiley asset decoded at the
 * text size. A blank square bitmap of the same size is used when the path is empty, when decoding
 * returns null, or when an IOException is thrown, so those cases still produce a span.
 */
package com.jalsania.hushuo.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.smilies.SmiliesManager;
import com.jalsania.hushuo.util.ImageUtil;
import com.jalsania.hushuo.util.StringUtil;

import java.io.IOException;

/**
 * description: 表情
 */
public class SmiliesMediaText implements IMultiMediaText {

  @NonNull
  private String mOriginText;
  @NonNull
  private String mSmiliesKey;
  /**
   * Used as both the width and the height of the smiley bitmap.
   */
  private int mTextSize;

  public SmiliesMediaText(@NonNull String originText, @NonNull String smiliesKey, int textSize) {
    mOriginText = originText;
    mSmiliesKey = smiliesKey;
    mTextSize = textSize;
  }

  @Override
  @NonNull
  public Object span(Context context) {
    CenteredImageSpan imageSpan;
    try {
      String path = SmiliesManager.getInstance().getSmiliesFilePath(mSmiliesKey);
      Bitmap bitmap = null;
      if (!StringUtil.isEmpty(path)) {
        // Both target dimensions are mTextSize, so the image is square and scaled to the text
        // size.
        bitmap = ImageUtil.decodeBitmapFromAsset(context, path, mTextSize, mTextSize);
      }
      // 表情图片缺失时用空白位图占位
      if (bitmap == null) {
        bitmap = Bitmap.createBitmap(mTextSize, mTextSize, Bitmap.Config.ARGB_8888);
      }
      imageSpan = new CenteredImageSpan(context, bitmap);
    } catch (IOException e) {
      // Reports the failure, then falls back to a blank square of the same size so the caller
      // still gets a span.
      ExceptionAopReporter.aspectOf().beforeHandlerException(e);
      e.printStackTrace();
      imageSpan =
          new CenteredImageSpan(context, Bitmap.createBitmap(mTextSize, mTextSize, Bitmap.Config.ARGB_8888));
    }
    return imageSpan;
  }

  @Override
  @NonNull
  public CharSequence text() {
    return mSmiliesKey;
  }

  @Override
  @NonNull
  public CharSequence originalText() {
    return mOriginText;
  }
}
