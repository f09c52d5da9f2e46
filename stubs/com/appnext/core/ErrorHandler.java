// Working replacement for the Appnext SDK's error reporter (not served here): logs the error.
package com.appnext.core;

import android.util.Log;

public class ErrorHandler {
    public static void report(Throwable t) {
        Log.e("ErrorHandler", "operation failed", t);
    }
}
