package com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_MoreApp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.core.main.shared.utils.AppUtils;

import com.bramedex.cricketfootballpredication.fantasyprediction.R;

/**
 * Reached from the exit prompt: asks for a rating before the user leaves. Rate opens this app's
 * store page; exit closes every screen of the app.
 */
public class DTAS_RateActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dtas_activity_rate);

        findViewById(R.id.btnRateNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.rateApp(DTAS_RateActivity.this);
            }
        });
        findViewById(R.id.btnLeave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
    }
}
