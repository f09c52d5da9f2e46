// Stand-in for Google Mobile Ads (not served here): only the members the app calls. It serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
