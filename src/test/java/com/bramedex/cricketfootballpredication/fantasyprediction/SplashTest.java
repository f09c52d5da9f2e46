/*
 * Tests the launcher screen against a local MockWebServer. The screen POSTs for an ad and app
 * config and fills static ad ids and the app list from the response. It then opens the more-apps
 * screen and finishes. When offline, it only shows a dialog whose OK closes it. Static fields
 * carry over between tests, so setUp clears them, and each test queues the response bodies its
 * launches consume in order.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_MoreApp.DTAS_MoreAppActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_MoreApp.MyApplication;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Clears the statics the assertions read, so values left by an earlier test cannot make a
        // check pass.
        DTAS_SplashActivity.apps.clear();
        DTAS_SplashActivity.googleInterstitial = "";
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Starts the launcher activity as the app does, pointed at the test's config server. */
    private DTAS_SplashActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<DTAS_SplashActivity> controller = Robolectric.buildActivity(DTAS_SplashActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // get() builds the activity without creating it. Its url field is rewritten before setup()
        // runs onCreate, so the request goes to the mock server. Only the host prefix is replaced,
        // which keeps the path checked in the first test.
        controller.get().url = controller.get().url.replace("https://www.adsconfig.example/", server.url("/").toString());
        // setup() runs the lifecycle through resume on the launcher intent.
        return controller.setup().get();
    }

    @Test
    public void configFillsTheAdIdsAndAppsThenMoreAppsOpens() throws Exception {
        // Builds the "AD" object: first_ad_network 2, and each key mapped to "<key> value", for
        // example "google_interstitial":"google_interstitial value".
        StringBuilder ad = new StringBuilder("{\"first_ad_network\":2");
        for (String key : new String[]{"google_appid", "google_interstitial", "google_interstitial2", "google_interstitial3",
                "google_interstitial4", "google_interstitial5", "google_interstitial_low", "google_interstitial_low2",
                "google_interstitial_low3", "google_interstitial_low4", "google_interstitial_low5", "google_banner", "google_video",
                "google_native", "facebook_interstitial", "facebook_interstitial2", "facebook_interstitial3", "facebook_interstitial4",
                "facebook_interstitial5", "facebook_banner", "facebook_native", "appnext_id", "account_name", "privacy_policy_link"}) {
            ad.append(",\"").append(key).append("\":\"").append(key).append(" value\"");
        }
        server.enqueue(new MockResponse().setBody("{\"AD\":" + ad + "},\"APPS\":["
                + "{\"app_name\":\"One\",\"logo_link\":\"\",\"app_link\":\"https://example.com/one\"},"
                + "{\"app_name\":\"Two\",\"logo_link\":\"\",\"app_link\":\"https://example.com/two\"}]}"));

        // The application object must be the manifest's MyApplication, which the splash runs
        // under.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        DTAS_SplashActivity splash = launch();
        Intent next = TestApi.nextStarted(splash);

        // Blocks until the server has recorded the request.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // The request path includes the query string "app_id=30".
        assertEquals("/AppAPI/get_ads_n_app.php?app_id=30", request.getPath());
        assertEquals(2, DTAS_SplashActivity.firstAdNetwork);
        assertEquals("google_interstitial value", DTAS_SplashActivity.googleInterstitial);
        assertEquals("privacy_policy_link value", DTAS_SplashActivity.privacyPolicyLink);
        assertEquals(2, DTAS_SplashActivity.apps.size());
        assertEquals("Two", DTAS_SplashActivity.apps.get(1).getAppName());
        assertEquals("https://example.com/two", DTAS_SplashActivity.apps.get(1).getAppLink());
        assertEquals(DTAS_MoreAppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aConfigWithoutAdsOrNotJsonStillOpensMoreApps() throws Exception {
        // Two launches, one queued body each. A config with "APPS" but no "AD" and a body that is
        // not JSON must both still reach the more-apps screen and leave the app list empty, even
        // though the first body lists an app.
        for (String body : new String[]{"{\"APPS\":[{\"app_name\":\"One\",\"logo_link\":\"\",\"app_link\":\"\"}]}", "not json"}) {
            server.enqueue(new MockResponse().setBody(body));
            Intent next = TestApi.nextStarted(launch());
            assertEquals(DTAS_MoreAppActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(0, DTAS_SplashActivity.apps.size());
        }
    }

    @Test
    public void offlineShowsTheDialogAndOkClosesTheApp() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the screen treat the device as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        DTAS_SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please On Your Internet Connection And Open App Again",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dialog's click handling before the finishing check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // No request count proves that the offline path never contacts the config server.
        assertEquals(0, server.getRequestCount());
    }
}
