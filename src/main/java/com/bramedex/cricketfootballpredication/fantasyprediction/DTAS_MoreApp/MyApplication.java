/*
 * Application subclass whose onCreate adds nothing beyond the default startup.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_MoreApp;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
