package com.jalsania.hushuo.update;

import android.support.annotation.Keep;

/**
 * Event reporting whether the update finished successfully. Kept from shrinking.
 */
@Keep
public class UpdateFinishEvent {
  public boolean isSuccess;

  @Keep
  public UpdateFinishEvent(boolean isSuccess) {
    this.isSuccess = isSuccess;
  }
}
