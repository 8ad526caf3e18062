package com.jalsania.hushuo.update;

import android.support.annotation.Keep;

/**
 * Download progress event. The sender fills the public fields, and it is kept from shrinking.
 */
@Keep
public class UpdateProgressEvent {
  public float progress;
  public long totalProgress;
}
