/*
 * Main menu with four image buttons, a banner and a native ad, shown behind a loading dialog held
 * for 3000 ms. Each button first calls the interstitial, and only in its completion callback
 * records a choice in the static selectedType and starts the next screen. Cricket, football and
 * news open the home screen with type 1, 2 or 3, and the guide opens DTAS_Main4Activity.
 * selectedType outlives this screen: the game detail screen reads it on back to rebuild the home
 * screen on the same sport.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.core.main.shared.ads.AdManager;

import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_Guide.DTAS_Main4Activity;
import com.bramedex.cricketfootballpredication.fantasyprediction.R;

public class DTAS_MenuActivity extends AppCompatActivity {

    public ImageView cricketButton, footballButton, newsButton, guideButton;

    /**
     * Static and shared across screens: DTAS_GameDetailActivity passes it as the home screen's
     * type extra, so it holds the last value the menu set. Before any tap it is 1.
     */
    public static int selectedType = 1;


    public Dialog loadingDialog;
    /**
     * Bound to the main thread's looper because it is created with the activity; onDestroy clears
     * all of its pending posts with a null token.
     */
    public Handler handler = new Handler();

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dtas_activity_menu);
        // Requested at creation, before any button can call showInterstitial.
        AdManager.getInstance().loadInterstitial(this);


        LinearLayout adContainerView = findViewById(R.id.banner_container);
        AdManager.getInstance().showBanner(this, adContainerView);
        AdManager.getInstance().showNativeAd(this,
                findViewById(R.id.fl_adplaceholder),
                findViewById(R.id.native_ad_container));



        // The same non-cancelable loading dialog as the other screens; the handler below closes
        // it after 3000 ms, or onDestroy before.
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        }, 3000);

        cricketButton = findViewById(R.id.btn_cricket);
        footballButton = findViewById(R.id.btn_football);
        newsButton = findViewById(R.id.btn_news);
        guideButton = findViewById(R.id.btn_guide);

        // Cricket sets selectedType and the type extra to 1, which the home screen maps to page 0.
        cricketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(0, DTAS_MenuActivity.this, new AdManager.InterstitialCallback() {
                    @Override
                    public void onComplete() {
                        // selectedType is set inside the callback, not on tap, so it changes only
                        // once the ad flow completes. The extra carries the same number for the
                        // home screen's tab choice.
                        selectedType = 1;
                        Intent i = new Intent(DTAS_MenuActivity.this, DTAS_HomeActivity.class);
                        i.putExtra("type", 1);
                        startActivity(i);

                    }
                });
            }
        });

        footballButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(0, DTAS_MenuActivity.this, new AdManager.InterstitialCallback() {
                    @Override
                    public void onComplete() {
                        selectedType = 2;
                        Intent i = new Intent(DTAS_MenuActivity.this, DTAS_HomeActivity.class);
                        i.putExtra("type", 2);
                        startActivity(i);
                    }
                });
            }
        });

        newsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(0, DTAS_MenuActivity.this, new AdManager.InterstitialCallback() {
                    @Override
                    public void onComplete() {
                        selectedType = 3;
                        Intent i = new Intent(DTAS_MenuActivity.this, DTAS_HomeActivity.class);
                        i.putExtra("type", 3);
                        startActivity(i);
                    }
                });
            }
        });

        guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdManager.getInstance().showInterstitial(0, DTAS_MenuActivity.this, new AdManager.InterstitialCallback() {
                    @Override
                    public void onComplete() {
                        // If the game detail screen's back runs after this, it passes 4 to the
                        // home screen. The home screen maps only 1 to 3 to tabs, so it stays on
                        // its first page.
                        selectedType = 4;
                        Intent i = new Intent(DTAS_MenuActivity.this, DTAS_Main4Activity.class);
                        i.putExtra("type", 3);
                        startActivity(i);
                    }
                });
            }
        });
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
