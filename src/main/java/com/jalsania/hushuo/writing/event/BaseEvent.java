/*
 * Base type for bus events: an integer event code plus a Bundle payload.
 */
package com.jalsania.hushuo.writing.event;

import android.os.Bundle;

public abstract class BaseEvent {
    public int event;
    public Bundle data;
}
