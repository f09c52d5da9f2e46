// Working replacement for the Appnext SDK's context holder (not served here): keeps the
// application context.
package com.appnext.base.util;

import android.content.Context;

public class ContextHolder {
    private static Context context;

    public static void init(Context context) {
        ContextHolder.context = context.getApplicationContext();
    }
}
