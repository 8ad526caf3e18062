package com.jalsania.hushuo.update;

import android.support.annotation.Keep;

@Keep
public class UpdateExceptionEvent {
  public Exception e;

  public UpdateExceptionEvent(Exception e) {
    this.e = e;
  }
}
