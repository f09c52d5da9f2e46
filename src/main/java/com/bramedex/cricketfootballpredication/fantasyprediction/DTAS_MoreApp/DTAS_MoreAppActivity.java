/*
 * More-apps screen: full screen, with a four-column grid of other apps, banner and native ads, and
 * a start area that leads into the app behind an interstitial. onCreate sets up the window and
 * layout, then setupViews finds the views and shows a non-cancelable loading dialog. It then calls
 * loadAds so the interstitial is requested early, schedules the dialog's dismissal, and wires the
 * grid and the start area. The dialog and handler are fields shared with onDestroy, which clears
 * pending callbacks before dismissing. Back leads to the exit screen and finishes this one.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_MoreApp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.shared.ads.AdManager;
import app.core.main.shared.ads.MoreAppsAdapter;

import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_SplashActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_StartingActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.R;

public class DTAS_MoreAppActivity extends Activity {
    public LinearLayout startLayout;


    public RecyclerView moreAppsGrid;

    public Dialog loadingDialog;
    /**
     * Created on the main thread along with the activity, so postDelayed runs the dismiss there;
     * onDestroy removes every message on it by passing null.
     */
    public Handler handler = new Handler();

    @SuppressLint("ResourceType")
    public final void setupViews() {

        startLayout = findViewById(R.id.llStart);
        moreAppsGrid = findViewById(R.id.grid_More_Apps);




        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        // The dialog can't be cancelled, so the user can't close it early. The handler below
        // dismisses it 3000 ms later on the main thread, or onDestroy if the screen goes first.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();

        // loadAds runs after setContentView in onCreate, because it finds its ad containers by id
        // in the current layout.
        loadAds();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        }, 3000);


        // Grid of other apps
        moreAppsGrid.setLayoutManager(new GridLayoutManager(this, 4));
        MoreAppsAdapter appsAdapter = new MoreAppsAdapter(this, DTAS_SplashActivity.apps);
        moreAppsGrid.setAdapter(appsAdapter);


        // DTAS_StartingActivity is started only from the interstitial callback, and this screen is
        // not finished, so back from there returns here.
        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(0, DTAS_MoreAppActivity.this, new AdManager.InterstitialCallback() {
                    @Override
                    public void onComplete() {

                        Intent i = new Intent(DTAS_MoreAppActivity.this, DTAS_StartingActivity.class);
                        startActivity(i);

                    }
                });
            }
        });

    }

    /**
     * Requests an interstitial for the later start tap and fills the banner and native ad
     * containers. The containers are found by id, so the layout must already be set.
     */
    public final void loadAds() {
        AdManager.getInstance().loadInterstitial(this);
        AdManager.getInstance().showBanner(this, findViewById(R.id.banner_container));

        AdManager.getInstance().showNativeAd(this,
                findViewById(R.id.fl_adplaceholder2),
                findViewById(R.id.native_ad_container));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(DTAS_MoreAppActivity.this, DTAS_ExitActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dtas_activity_more_app);

        setupViews();
    }

    /**
     * Closes the loading dialog with the screen and drops its pending dismiss, so that neither the
     * dialog's window nor this activity outlives it.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
