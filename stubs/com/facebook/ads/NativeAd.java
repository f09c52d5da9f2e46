// Stand-in for Facebook Audience Network (not served here): only the members the app calls. No ad
// ever loads, so the listener is never called.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
    }

    public void loadAd() {
    }
}
