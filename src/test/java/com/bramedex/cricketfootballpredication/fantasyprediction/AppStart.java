/*
 * Runs one cold start in Robolectric. The API base url and the splash's config host are both
 * pointed at the stub server before the launcher's lifecycle runs, and the first screen's texts
 * are printed. The main looper is then stepped until the splash starts another activity, which is
 * built and printed in turn. Only that single next intent is followed.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.network.ApiClient;

/**
 * The start (README), run only with -Dtest=AppStart: Robolectric hosts the manifest's launcher
 * activity, pointed at stubs/server.py (-Dserver, default http://127.0.0.1:8765), until the
 * splash has moved on, and each screen reached is printed with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        String server = System.getProperty("server", "http://127.0.0.1:8765");
        // ApiClient.getInstance rebuilds its client whenever baseUrl differs from the url it was
        // built with, so every endpoint such as cricket or teams/7 is resolved under server/api/.
        ApiClient.baseUrl = server + "/api/";
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<? extends Activity> launcher = Robolectric.buildActivity(activityClass(intent), intent);
        // The cast holds only while the manifest's launcher is the splash. get() returns the
        // instance before any lifecycle call, so its url can still be changed here.
        DTAS_SplashActivity splash = (DTAS_SplashActivity) launcher.get();
        // Every occurrence of the config host is replaced by the server, and the rest of the url
        // is kept.
        splash.url = splash.url.replace("https://www.adsconfig.example", server);
        print(launcher.setup().get());

        Intent next = null;
        // Each pass runs the main looper 100 ms forward in virtual time, then sleeps 20 ms of real
        // time so network threads can post their results. The 20000 ms deadline is wall-clock
        // time.
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            // getNextStartedActivity removes the intent it returns, so each intent is seen once.
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the splash did not move on");
        }
        print(Robolectric.buildActivity(activityClass(next), next).setup().get());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component, because the class is loaded by that name.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(Activity screen) {
        // Queued main-thread work runs first, so texts set by callbacks or posted runnables are
        // included.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("screen " + screen.getClass().getSimpleName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Visits depth-first from the decor view and keeps only shown, non-empty TextViews.
        // Buttons count too, since they are TextViews.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
