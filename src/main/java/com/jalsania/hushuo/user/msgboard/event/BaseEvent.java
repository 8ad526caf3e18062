/*
 * Base for message-board events: an int event code plus a Bundle payload.
 */
package com.jalsania.hushuo.user.msgboard.event;

import android.os.Bundle;

public abstract class BaseEvent {
    public Bundle data;
    public int event;
}
