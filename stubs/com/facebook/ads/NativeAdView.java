// Stand-in for Facebook Audience Network (not served here): only the members the app calls. It is
// never reached, since no native ad loads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
