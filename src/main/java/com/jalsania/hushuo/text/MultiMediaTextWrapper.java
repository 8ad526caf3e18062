/*
 * Holds a multimedia text item with start and end indexes fixed at construction. It also holds
 * separate media start and end values that are assigned later through setters.
 */
package com.jalsania.hushuo.text;

import android.support.annotation.NonNull;

public class MultiMediaTextWrapper {
  private int mStart;
  private int mEnd;

  /**
   * These stay 0 until setMediaStart or setMediaEnd is called.
   */
  private int mMediaStart;
  private int mMediaEnd;
  @NonNull
  private IMultiMediaText mMultiMediaText;

  public MultiMediaTextWrapper(@NonNull IMultiMediaText multiMediaText, int start, int end) {
    mMultiMediaText = multiMediaText;
    mStart = start;
    mEnd = end;
  }

  @NonNull
  public IMultiMediaText getMultiMediaText() {
    return mMultiMediaText;
  }

  public int getStart() {
    return mStart;
  }

  public int getEnd() {
    return mEnd;
  }

  public void setMediaStart(int mediaStart) {
    mMediaStart = mediaStart;
  }

  public void setMediaEnd(int mediaEnd) {
    mMediaEnd = mediaEnd;
  }
}
