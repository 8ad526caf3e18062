/*
 * Common entry point for routers: open an action string with intent flags.
 */
package com.jalsania.hushuo.router;

import android.content.Context;
import android.support.annotation.NonNull;

interface IRouter {
    void open(@NonNull Context context, @NonNull String action, int flags);
}
