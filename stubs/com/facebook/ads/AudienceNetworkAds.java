// Stand-in for Facebook Audience Network (not served here): only the members the app calls. It serves no ads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
