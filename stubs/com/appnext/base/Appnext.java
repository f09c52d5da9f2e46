// Stand-in for the Appnext SDK (not served here): only the members the app calls. It serves no ads.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    public static void init(Context context) {
    }
}
