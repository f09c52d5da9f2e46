/*
 * Shows a guide menu with a banner and a native ad, and covers it for two seconds with a loading
 * dialog that cannot be cancelled. It offers seven buttons, and each one opens DTAS_Main5Activity.
 * Each button first writes its position into the static guideIndex, which DTAS_Main5Activity reads
 * in its onCreate to pick a text, so the write must come before the start. The pending dismiss and
 * the dialog are both released in onDestroy.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_Guide;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.core.main.shared.ads.AdManager;

import com.bramedex.cricketfootballpredication.fantasyprediction.R;
import com.facebook.ads.NativeAdLayout;

public class DTAS_Main4Activity extends AppCompatActivity {

    public Dialog loadingDialog;
    public Handler handler = new Handler();
    /**
     * Shared with DTAS_Main5Activity as an index into its seven texts, so it must stay within 0 to
     * 6; it starts at 0 and, being static, returns to 0 when the process restarts.
     */
    public static int guideIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity_main4);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // AdManager places the ads into containers from this layout, so setContentView must run
        // first for findViewById to find them.
        AdManager.getInstance().showBanner(this, bannerContainer);

        FrameLayout fbNativeAdContainer = findViewById(R.id.fl_adplaceholder1);
        NativeAdLayout facebookAdContainer = findViewById(R.id.native_ad_container1);
        AdManager.getInstance().showNativeAd(this, fbNativeAdContainer, facebookAdContainer);

        loadingDialog = new Dialog(this);
        // requestWindowFeature must come before setContentView on the dialog, because the window
        // rejects a feature request once content has been added.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background leaves only the dialog_loading layout visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancelling disabled, back presses and outside taps cannot close it, so only the
        // timed dismiss or onDestroy removes it.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.show();
        // The Handler uses the looper of the thread that made this activity, which is the main
        // thread, so the dismiss runs on the UI thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fires 2000 ms after show; if the screen closes sooner, onDestroy removes this
                // callback first.
                loadingDialog.dismiss();
            }
        }, 2000);

        LinearLayout btnGoToGuide1 = findViewById(R.id.btn1);
        btnGoToGuide1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before startActivity because the new screen reads guideIndex during its
                // onCreate; btn1 through btn7 map to 0 through 6 in order.
                guideIndex = 0;
                Intent intent = new Intent(DTAS_Main4Activity.this, DTAS_Main5Activity.class);
                startActivity(intent);
            }
        });

        LinearLayout btnGoToGuide2 = findViewById(R.id.btn2);
        btnGoToGuide2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guideIndex = 1;
                Intent intent = new Intent(DTAS_Main4Activity.this, DTAS_Main5Activity.class);
                startActivity(intent);
            }
        });

        LinearLayout btnGoToGuide3 = findViewById(R.id.btn3);
        btnGoToGuide3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guideIndex = 2;
                Intent intent = new Intent(DTAS_Main4Activity.this, DTAS_Main5Activity.class);
                startActivity(intent);
            }
        });

        LinearLayout btnGoToGuide4 = findViewById(R.id.btn4);
        btnGoToGuide4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guideIndex = 3;
                Intent intent = new Intent(DTAS_Main4Activity.this, DTAS_Main5Activity.class);
                startActivity(intent);
            }
        });

        LinearLayout btnGoToGuide5 = findViewById(R.id.btn5);
        btnGoToGuide5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guideIndex = 4;
                Intent intent = new Intent(DTAS_Main4Activity.this, DTAS_Main5Activity.class);
                startActivity(intent);
            }
        });

        LinearLayout btnGoToGuide6 = findViewById(R.id.btn6);
        btnGoToGuide6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guideIndex = 5;
                Intent intent = new Intent(DTAS_Main4Activity.this, DTAS_Main5Activity.class);
                startActivity(intent);
            }
        });

        LinearLayout btnGoToGuide7 = findViewById(R.id.btn7);
        btnGoToGuide7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 6 is the last valid index and matches the seventh and final entry of guideTexts.
                guideIndex = 6;
                Intent intent = new Intent(DTAS_Main4Activity.this, DTAS_Main5Activity.class);
                startActivity(intent);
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
