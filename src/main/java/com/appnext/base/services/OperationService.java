/*
 * Handles each queued intent on the IntentService worker thread, one at a time, by one of two
 * paths. Intents marked as activity updates have their detected activities extracted and
 * rebroadcast inside the app. All other intents are parsed into a config model and handed to
 * OutputMediator to run. That run is skipped when tracking is limited, when no config parses, or
 * when an interval operation is throttled.
 */
package com.appnext.base.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.appnext.base.data.model.ConfigDataModel;
import com.appnext.base.data.store.DataStore;
import com.appnext.base.operations.OutputMediator;
import com.appnext.base.util.ConfigHelper;
import com.appnext.base.util.ContextHolder;
import com.appnext.base.util.PrivacyUtils;
import com.appnext.base.util.SettingsStore;
import com.appnext.core.ErrorHandler;
import com.google.android.gms.location.ActivityRecognitionResult;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

public class OperationService extends IntentService {

    public static final String TAG = OperationService.class.getSimpleName();

    public OperationService() {
        // IntentService uses the name passed here to name its worker thread.
        super(OperationService.class.getName());
    }

    public static boolean isActivityIntent(Intent intent) {
        // Returns true only when the extras hold a string under the marker key whose value equals
        // that same key; a null intent, missing extras or any other value gives false.
        if (intent == null) return false;
        Bundle b = intent.getExtras();
        if (b == null) return false;

        String act = b.getString("com.appnext.sdk.DETECTED_ACTIVITIES");
        if (act != null) {
            if (act.equals("com.appnext.sdk.DETECTED_ACTIVITIES")) return true;
        }
        return false;
    }

    private void handleOperation(Intent intent) {
        try {
            // The stores are set up before the privacy check because the limited-tracking branch
            // below writes a flag into SettingsStore.
            SettingsStore.getInstance().init(getApplicationContext());
            ContextHolder.init(getApplicationContext());

            DataStore.setup(getApplicationContext());

            // Tracking is limited: remember it and skip the operation
            if (PrivacyUtils.isTrackingLimited(getApplicationContext())) {
                SettingsStore.getInstance().putBoolean("lat", true);
                return;
            }

            ConfigDataModel configObj = null;
            String action = null;
            Bundle params = null;

            String configDataObj;
            if (intent != null) {
                configDataObj = intent.getStringExtra("config_data_obj");
                action = intent.getStringExtra("action");
                // All extras, including the config string and the action, go on to the operation
                // as its parameters.
                params = intent.getExtras();

                configObj = ConfigHelper.getInstance().parseConfig(configDataObj);
            }

            if (configObj == null) {
                return;
            }

            String serviceType = configObj.getServiceType();
            // A null service type, or one equal to monitoring in any letter case, skips the
            // throttle below.
            if (serviceType != null && !serviceType.equalsIgnoreCase("monitoring")) {
                // Interval operations are not rerun within 4 seconds of their last update
                if ("interval".equalsIgnoreCase(configObj.getCycleType()) && (System.currentTimeMillis() - SettingsStore.getInstance().getLong(configObj.getKey() + "_lastupdate", 0)) < 4000) {
                    // Example: a stored last update of 10,000 ms and a current time of 13,500
                    // gives a gap of 3,500, so it returns; at 14,000 the gap is 4,000 and it runs;
                    // with no stored value the default of 0 makes the gap large, so it runs.
                    return;
                }
            }

            // An action extra, when present, names the operation; otherwise the config key does.
            OutputMediator.getInstance().runOperation(action == null ? configObj.getKey() : action, configObj, params);

        } catch (Throwable t) {
            // Any failure, Errors included, is reported and swallowed, so the intent finishes
            // without crashing the worker.
            ErrorHandler.report(t);
        }
    }

    private void broadcastActivities(Intent intent) {
        // extractResult gives null when the intent carries no recognition result, which ends the
        // call without broadcasting.
        ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
        if (result == null) return;
        // The cast to ArrayList lets putExtra take the list as a Serializable.
        ArrayList probableActivities = (ArrayList) result.getProbableActivities();
        if (probableActivities == null) return;
        Intent broadcast = new Intent("com.appnext.sdk.ACTIVITIES_BROADCAST_ACTION");
        broadcast.putExtra("com.appnext.sdk.ACTIVITIES_EXTRA", probableActivities);
        // LocalBroadcastManager delivers only to receivers registered in this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (isActivityIntent(intent)) {
            broadcastActivities(intent);
        } else {
            handleOperation(intent);
        }
    }
}
