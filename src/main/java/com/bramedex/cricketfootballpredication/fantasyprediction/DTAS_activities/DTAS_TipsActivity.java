/*
 * Screen with a back button, a banner ad and a vertical list whose rows come from
 * EbookChapterAdapter. The back button routes to onBackPressed, which by default finishes the
 * activity, and the banner comes from the shared AdManager instance.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.EbookChapterAdapter;
import app.core.main.shared.ads.AdManager;

import com.bramedex.cricketfootballpredication.fantasyprediction.R;

public class DTAS_TipsActivity extends AppCompatActivity {

    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dtas_activity_tips);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Unlike DTAS_StartingActivity, this screen doesn't call AdManager loadInterstitial itself.
        AdManager.getInstance().showBanner(this, findViewById(R.id.bannerAdView));

        recyclerView = findViewById(R.id.recyclerView);
        // A RecyclerView shows nothing until it has a layout manager; LinearLayoutManager with
        // default settings stacks rows vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new EbookChapterAdapter(this));
    }
}
