// Working replacement for the Appnext SDK's data store (not served here): keeps the application
// context that the store works in.
package com.appnext.base.data.store;

import android.content.Context;

public class DataStore {
    private static Context context;

    public static void setup(Context context) {
        DataStore.context = context.getApplicationContext();
    }
}
