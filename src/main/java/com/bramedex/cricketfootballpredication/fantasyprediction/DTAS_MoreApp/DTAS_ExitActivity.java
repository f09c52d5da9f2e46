/*
 * Exit prompt screen, shown full screen without a title bar, with a four-column grid of other apps
 * built from the list in DTAS_SplashActivity.apps. The No button, the Yes button and the back key
 * each start the next screen and then finish this one, so the exit screen never stays on the back
 * stack. No leads to the more-apps screen, while Yes and back both lead to the rating screen.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_MoreApp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.shared.ads.MoreAppsAdapter;

import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_SplashActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.R;

public class DTAS_ExitActivity extends Activity {

    public RecyclerView moreAppsGrid;

    public TextView noButton, yesButton;

    @Override
    public void onBackPressed() {
       startActivity(new Intent(DTAS_ExitActivity.this, DTAS_RateActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or the framework throws. The
        // full-screen flags are set at the same point so the layout is first drawn without the
        // status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dtas_activity_exit);
        moreAppsGrid = findViewById(R.id.grid_More_Appse);
        noButton = findViewById(R.id.btnNo);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DTAS_ExitActivity.this, DTAS_MoreAppActivity.class);
                startActivity(i);
                finish();

            }

        });



        yesButton = findViewById(R.id.btnYes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DTAS_ExitActivity.this, DTAS_RateActivity.class);
                startActivity(i);
                finish();
            }

        });


        moreAppsGrid.setLayoutManager(new GridLayoutManager(this, 4));
                // The grid shows whatever DTAS_SplashActivity.apps holds when this screen is
                // created.
                MoreAppsAdapter appsAdapter = new MoreAppsAdapter(this, DTAS_SplashActivity.apps);
                moreAppsGrid.setAdapter(appsAdapter);

    }

}
