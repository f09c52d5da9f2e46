// Working replacement for the Appnext SDK's privacy check (not served here): reads the device's
// limit-ad-tracking setting, where 1 means limited.
package com.appnext.base.util;

import android.content.Context;
import android.provider.Settings;

public class PrivacyUtils {
    public static boolean isTrackingLimited(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0) == 1;
    }
}
