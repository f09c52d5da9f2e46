/*
 * Two static helpers that each start an outside activity from the given activity: the store page
 * of this package, or a text/plain share chooser target.
 */
package app.core.main.shared.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.bramedex.cricketfootballpredication.fantasyprediction.R;

/**
 * Rate and share, with the same store link and share text as the starting screen's buttons.
 */
public class AppUtils {

    public static void rateApp(Activity activity) {
        try {
            // The market scheme link is built from the running package name, so it follows the
            // application id.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    public static void shareApp(Activity activity) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The shared text is the app_share_text string, one space, then the web store link with
        // this package's id.
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                activity.getString(R.string.app_share_text) + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(sendIntent);
    }
}
