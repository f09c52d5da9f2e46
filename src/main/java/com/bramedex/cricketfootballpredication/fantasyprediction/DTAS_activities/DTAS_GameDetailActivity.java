/*
 * Match detail screen with tabs over a ViewPager of pages from GameDetailPagerAdapter, shown
 * behind a loading dialog held for 3000 ms. onCreate requests an interstitial, shows the dialog,
 * schedules its dismissal and then sets up the tabs; onDestroy clears the handler and the dialog.
 * Back, from either the key or the toolbar button, rebuilds the home screen for the sport last
 * picked on the menu and finishes this one.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.pager.GameDetailPagerAdapter;

import app.core.main.shared.ads.AdManager;

import com.bramedex.cricketfootballpredication.fantasyprediction.R;
import com.google.android.material.tabs.TabLayout;

public class DTAS_GameDetailActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public Dialog loadingDialog;
    public Handler handler = new Handler();

    public final void setupTabs() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // The adapter receives the number of tabs declared in the layout, so those tabs must exist
        // in the layout before this runs.
        GameDetailPagerAdapter adapter = new GameDetailPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Two listeners keep tabs and pages in step: a tab tap moves the pager, and a swipe moves
        // the tab indicator through TabLayoutOnPageChangeListener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
        });
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, DTAS_HomeActivity.class);
        // selectedType is the static field set by the menu buttons: 1 from cricket, 2 from
        // football, 3 from news. HomeActivity turns the extra into a tab, so 2, for example, opens
        // page 2.
        intent.putExtra("type", DTAS_MenuActivity.selectedType);
        startActivity(intent);
        finish();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dtas_activity_detail_game);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        AdManager.getInstance().loadInterstitial(this);

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();

        // This handler closes the loading dialog 3000 ms after it is shown, or onDestroy before.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        }, 3000);

        setupTabs();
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
