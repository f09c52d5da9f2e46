/*
 * Tests the service that handles its intents either as an activity-recognition result or as an
 * operation config given as JSON in the "config_data_obj" extra. Each test hands intents to the
 * service with handle(), which runs the service's handler on the test thread. The tests then check
 * the outcome in one of two ways: through local broadcasts, or through the "appnext_settings"
 * preferences, where a run leaves "<key>_lastupdate" and limited ad tracking leaves "lat".
 */
package com.bramedex.cricketfootballpredication.fantasyprediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appnext.base.services.OperationService;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OperationServiceTest {

    /**
     * The application context, so the service and the test see the same preferences file.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences settings = context.getSharedPreferences("appnext_settings", Context.MODE_PRIVATE);

    /** Hands the intent to the service as Android does. */
    private void handle(Intent intent) {
        // create() must come first; handleIntent() then delivers this one intent synchronously, so
        // assertions may follow directly.
        Robolectric.buildIntentService(OperationService.class, intent).create().handleIntent();
    }

    private void runConfig(String config) {
        handle(new Intent(context, OperationService.class).putExtra("config_data_obj", config));
    }

    @Test
    public void activityResultsAreRebroadcastLocally() {
        final List<Intent> received = new ArrayList<>();
        // Registered before the intent is handled, or the rebroadcast would go to no receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("com.appnext.sdk.ACTIVITIES_BROADCAST_ACTION"));
        DetectedActivity walking = new DetectedActivity(DetectedActivity.WALKING, 90);
        Intent intent = new Intent(context, OperationService.class)
                .putExtra("com.appnext.sdk.DETECTED_ACTIVITIES", "com.appnext.sdk.DETECTED_ACTIVITIES")
                .putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT",
                        new ActivityRecognitionResult(new ArrayList<>(Collections.singletonList(walking)), 1000L, 1000L));

        handle(intent);
        // LocalBroadcastManager delivers on the main looper, so nothing reaches the receiver until
        // that looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        List<DetectedActivity> activities = received.get(0).getParcelableArrayListExtra("com.appnext.sdk.ACTIVITIES_EXTRA");
        assertEquals(DetectedActivity.WALKING, activities.get(0).getType());
    }

    @Test
    public void intervalOperationsRunAndAreNotRerunWithinFourSeconds() {
        runConfig("{\"key\":\"op\",\"service_type\":\"collect\",\"cycle_type\":\"interval\"}");
        long ran = settings.getLong("op_lastupdate", 0);
        assertTrue(ran > 0);

        // Pretends the last run was 1000 ms ago, inside the window in which a collect operation
        // must not run again, so the stored value has to stay unchanged.
        settings.edit().putLong("op_lastupdate", ran - 1000).commit();
        runConfig("{\"key\":\"op\",\"service_type\":\"collect\",\"cycle_type\":\"interval\"}");
        assertEquals(ran - 1000, settings.getLong("op_lastupdate", 0));

        // A monitoring operation is expected to run even 1000 ms after the last run, moving the
        // timestamp back to at least the first run's value.
        runConfig("{\"key\":\"op\",\"service_type\":\"monitoring\",\"cycle_type\":\"interval\"}");
        assertTrue(settings.getLong("op_lastupdate", 0) >= ran);

        // At 5000 ms since the last run, collect runs again.
        settings.edit().putLong("op_lastupdate", ran - 5000).commit();
        runConfig("{\"key\":\"op\",\"service_type\":\"collect\",\"cycle_type\":\"interval\"}");
        assertTrue(settings.getLong("op_lastupdate", 0) >= ran);
    }

    @Test
    public void limitedTrackingOrMissingOrBadConfigRunsNothing() {
        // Unparseable JSON, a config without "key" and an intent without the extra must each leave
        // the preferences untouched.
        runConfig("not json");
        runConfig("{\"service_type\":\"collect\"}");
        handle(new Intent(context, OperationService.class));
        assertTrue(settings.getAll().isEmpty());

        // Once limited ad tracking is set to 1, the service records "lat" = true and skips the
        // operation, so no timestamp appears.
        Settings.Secure.putInt(context.getContentResolver(), "limit_ad_tracking", 1);
        runConfig("{\"key\":\"op\",\"service_type\":\"collect\",\"cycle_type\":\"interval\"}");
        assertTrue(settings.getBoolean("lat", false));
        assertFalse(settings.contains("op_lastupdate"));
    }
}
