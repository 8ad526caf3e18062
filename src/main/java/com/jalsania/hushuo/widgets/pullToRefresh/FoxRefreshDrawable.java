/*
 * Draws the pull-to-refresh header: a grey background with a fox image over a book image, scaled
 * and placed by how far the header is pulled. The parent calls offsetTopAndBottom as the drag
 * moves, which updates mTop, reports the visible height to the listener and redraws. When the
 * images fit at full size and setPercent's flag is set, drawFox starts a short fox sequence up to
 * frame 4; start runs a looping animation that brings the fox to frame 5 and then cycles the book,
 * and stop cancels both and resets to frame 0. Bitmaps and sizes are built once the parent has a
 * width, and draw paints nothing before then.
 */
package com.jalsania.hushuo.widgets.pullToRefresh;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Animatable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.R;
import com.yalantis.phoenix.PullToRefreshView;
import com.yalantis.phoenix.refresh_view.BaseRefreshView;
import com.yalantis.phoenix.util.Utils;

public class FoxRefreshDrawable extends BaseRefreshView implements Animatable {
  /**
   * Advanced only by the refreshing loop once the fox is on its last frame, wrapping from 5 back
   * to 0.
   */
  private int mBookFrameIndex = 0;
  /**
   * Indexes both mBitmapFoxes and mFoxTailOffsetX, so those arrays must stay the same length.
   */
  private int mFoxFrameIndex = 0;
  private int mBackgroundColor = Color.parseColor("#e5e5e5");
  private Bitmap[] mBitmapFoxes = new Bitmap[6];
  private Bitmap[] mBitmapBooks = new Bitmap[6];
  /**
   * Fox height plus book height minus a 2 dp overlap; the divisor for the scale in draw.
   */
  private int mFoxAndBookHeight;
  private boolean mInvalidate;
  private PullToRefreshView mParent;
  private int mScreenWidth;
  private Runnable mRefreshingAnimationRunnable;
  private AppPullToRefreshView.OnDragListener mOnPullListener;
  /**
   * Header top; starts at minus the total drag distance, fully hidden, so total drag distance plus
   * mTop is the visible height.
   */
  private int mTop;
  private Matrix mMatrix;
  /**
   * Per-frame pixel amount subtracted from the fox width when centering, at the same two-thirds
   * scale as the bitmaps.
   */
  private int[] mFoxTailOffsetX;
  /**
   * Keeps mFoxAnimationRunnable from being posted again while it is still running.
   */
  private boolean mFoxAnimating = false;
  private int mMaxImageBottomPadding;
  private Runnable mFoxAnimationRunnable;

  FoxRefreshDrawable(final Context context, final PullToRefreshView parent, AppPullToRefreshView.OnDragListener onPullListener) {
    super(context, parent);
    mParent = parent;
    mOnPullListener = onPullListener;
    mMatrix = new Matrix();
    mRefreshingAnimationRunnable = new Runnable() {
      @Override
      public void run() {
        // From fox frame 3, ticks move the fox to 4, then to 5 while the book goes 0 to 1 on that
        // same tick, then only the book advances.
        if (mFoxFrameIndex < mBitmapFoxes.length - 1) {
          mFoxFrameIndex++;
        }
        if (mFoxFrameIndex == mBitmapFoxes.length - 1) {
          mBookFrameIndex++;
          if (mBookFrameIndex >= mBitmapBooks.length) {
            mBookFrameIndex = 0;
          }
        }
        invalidateSelf();
        // Reposts itself, so it runs until stop removes it.
        mParent.postOnAnimationDelayed(this, 100);
      }
    };

    mFoxAnimationRunnable = new Runnable() {
      @Override
      public void run() {
        // Stops at index 4, leaving frame 5 for the refreshing loop.
        if (mFoxFrameIndex < mBitmapFoxes.length - 2) {
          mFoxFrameIndex++;
          mParent.postOnAnimationDelayed(this, 100);
        } else {
          mFoxAnimating = false;
        }
      }
    };

    // Posted so the width is read after layout; this is the only call to initiateDimens.
    parent.post(new Runnable() {
      @Override
      public void run() {
        initiateDimens(parent.getWidth());
      }
    });
  }

  private void initiateDimens(int width) {
    // A repeated call with the same width is skipped, so bitmaps are decoded once per width.
    if (width > 0 && width != mScreenWidth) {
      mScreenWidth = width;
      mTop = -mParent.getTotalDragDistance();
      mFoxTailOffsetX = new int[] {
              Utils.convertDpToPixel(getContext(), 19) * 2 / 3,
              Utils.convertDpToPixel(getContext(), 19) * 2 / 3,
              Utils.convertDpToPixel(getContext(), 19) * 2 / 3,
              Utils.convertDpToPixel(getContext(), 19) * 2 / 3,
              Utils.convertDpToPixel(getContext(), 17) * 2 / 3,
              Utils.convertDpToPixel(getContext(), 15) * 2 / 3
      };
      createBitmaps();
      int bookHeight = mBitmapBooks[0].getHeight();
      int foxHeight = mBitmapFoxes[0].getHeight();
      mFoxAndBookHeight = foxHeight + bookHeight - Utils.convertDpToPixel(getContext(), 2);
      // Half the spare height when fully pulled, e.g. drag distance 200 and images 140 give 30;
      // caps the bottom gap in drawFox and drawBook.
      mMaxImageBottomPadding = (mParent.getTotalDragDistance() - mFoxAndBookHeight) / 2;
    }
  }

  private void createBitmaps() {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // RGB_565 stores two bytes per pixel and has no alpha channel.
    options.inPreferredConfig = Bitmap.Config.RGB_565;

    Resources resources = getContext().getResources();

    mBitmapFoxes[0] = createBitmap(resources, R.drawable.image_pull_to_refresh_fox_1, options);
    mBitmapFoxes[1] = createBitmap(resources, R.drawable.image_pull_to_refresh_fox_2, options);
    mBitmapFoxes[2] = createBitmap(resources, R.drawable.image_pull_to_refresh_fox_3, options);
    mBitmapFoxes[3] = createBitmap(resources, R.drawable.image_pull_to_refresh_fox_4, options);
    mBitmapFoxes[4] = createBitmap(resources, R.drawable.image_pull_to_refresh_fox_5, options);
    mBitmapFoxes[5] = createBitmap(resources, R.drawable.image_pull_to_refresh_fox_6, options);

    mBitmapBooks[0] = createBitmap(resources, R.drawable.image_pull_to_refresh_book_1, options);
    mBitmapBooks[1] = createBitmap(resources, R.drawable.image_pull_to_refresh_book_2, options);
    mBitmapBooks[2] = createBitmap(resources, R.drawable.image_pull_to_refresh_book_3, options);
    mBitmapBooks[3] = createBitmap(resources, R.drawable.image_pull_to_refresh_book_4, options);
    mBitmapBooks[4] = createBitmap(resources, R.drawable.image_pull_to_refresh_book_5, options);
    mBitmapBooks[5] = createBitmap(resources, R.drawable.image_pull_to_refresh_book_6, options);
  }

  private Bitmap createBitmap(Resources resources, @DrawableRes int id, BitmapFactory.Options options) {
    Bitmap bitmap = BitmapFactory.decodeResource(resources, id, options);
    // Two-thirds with integer division, e.g. 300 by 150 becomes 200 by 100; filter false gives
    // unsmoothed sampling.
    return Bitmap.createScaledBitmap(bitmap,
            bitmap.getWidth() * 2 / 3,
            bitmap.getHeight() * 2 / 3,
            false);
  }

  @Override
  public void setPercent(float percent, boolean invalidate) {
    mInvalidate = invalidate;
    if (!invalidate) {
      // A false flag cancels the fox sequence but leaves the frame index where it stopped.
      mParent.removeCallbacks(mFoxAnimationRunnable);
      mFoxAnimating = false;
    }
  }

  @Override
  public void offsetTopAndBottom(int offset) {
    mTop += offset;
    if (mOnPullListener != null) {
      // Reports the visible height, e.g. drag distance 200 and mTop -150 give 50.
      mOnPullListener.onPUll(mParent.getTotalDragDistance() + mTop);
    }
    invalidateSelf();
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    if (mScreenWidth > 0) {
      final int saveCount = canvas.save();
      canvas.translate(0, mTop);
      // After the translate, -mTop is the parent's top, so only the exposed part of the header is
      // painted.
      canvas.clipRect(0, -mTop, mScreenWidth, mParent.getTotalDragDistance());
      canvas.drawColor(mBackgroundColor);

      final int visibleHeight = mParent.getTotalDragDistance() + mTop;
      // Grows with the pull and is capped at 1, e.g. visible 70 and images 140 give 0.5.
      final float scale = Math.min(1.0f, (float) visibleHeight / mFoxAndBookHeight);

      drawFox(canvas, visibleHeight, scale);
      drawBook(canvas, visibleHeight, scale);

      canvas.restoreToCount(saveCount);
    }
  }

  private void drawFox(Canvas canvas, int height, float scale) {
    mMatrix.reset();

    // Starts the fox sequence once the images fit at full size, only while the flag is set and no
    // sequence is running.
    if (height >= mFoxAndBookHeight && mInvalidate && !mFoxAnimating) {
      mFoxAnimating = true;
      mParent.postOnAnimationDelayed(mFoxAnimationRunnable, 100);
    }

    Bitmap foxBitmap = mBitmapFoxes[mFoxFrameIndex];
    float scaledBitmapHeight = mFoxAndBookHeight * scale;
    float translatedX = 0.5f * (mScreenWidth - (foxBitmap.getWidth() - mFoxTailOffsetX[mFoxFrameIndex]) * scale);
    // The block's bottom sits above the header bottom by half the unused visible height, capped at
    // mMaxImageBottomPadding; e.g. drag 200, images 140, visible 200: scale 1, gap min(30, 30) =
    // 30, y = 30; visible 100: scaled height 100, gap 0, y = 100.
    float translatedY = mParent.getTotalDragDistance() - scaledBitmapHeight -
            Math.min(mMaxImageBottomPadding, (height - scaledBitmapHeight) * 0.5f);

    // Scale comes before translate, so the offsets are in screen pixels.
    mMatrix.postScale(scale, scale);
    mMatrix.postTranslate(translatedX, translatedY);
    canvas.drawBitmap(foxBitmap, mMatrix, null);
  }

  private void drawBook(Canvas canvas, int height, float scale) {
    mMatrix.reset();

    Bitmap bookBitmap = mBitmapBooks[mBookFrameIndex];
    float scaledBitmapWidth = bookBitmap.getWidth() * scale;
    float scaledBitmapHeight = mFoxAndBookHeight * scale;

    float translatedX = 0.5f * (mScreenWidth - scaledBitmapWidth);
    float translatedY = mParent.getTotalDragDistance() - scaledBitmapHeight -
            Math.min(mMaxImageBottomPadding, (height - scaledBitmapHeight) * 0.5f);
    // Moves the book down so its bottom, not its top, meets the bottom of the combined block.
    translatedY += (scaledBitmapHeight - bookBitmap.getHeight() * scale);

    mMatrix.postScale(scale, scale);
    mMatrix.postTranslate(translatedX, translatedY);
    canvas.drawBitmap(bookBitmap, mMatrix, null);
  }

  private void resetOriginals() {
    mFoxFrameIndex = 0;
    mBookFrameIndex = 0;
    mFoxAnimating = false;
  }

  @Override
  public boolean isRunning() {
    // Always false, whether or not a loop is posted.
    return false;
  }

  @Override
  public void start() {
    // The loop first ticks 100 ms later and continues from the current frames.
    mParent.postOnAnimationDelayed(mRefreshingAnimationRunnable, 100);
  }

  @Override
  public void stop() {
    mParent.removeCallbacks(mRefreshingAnimationRunnable);
    mParent.removeCallbacks(mFoxAnimationRunnable);
    // Reset comes after both removals, so no pending tick changes the frames again.
    resetOriginals();
  }
}
