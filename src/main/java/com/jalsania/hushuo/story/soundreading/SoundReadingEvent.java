/*
 * RxBus message carrying a numeric event code plus optional Bundle data.
 */
package com.jalsania.hushuo.story.soundreading;

import android.os.Bundle;

public class SoundReadingEvent {
    public int event;
    public Bundle data;
}
