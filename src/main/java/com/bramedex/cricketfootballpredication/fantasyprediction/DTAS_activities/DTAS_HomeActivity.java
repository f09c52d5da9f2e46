/*
 * Home screen with a toolbar drawer, a banner ad and tabs over a ViewPager of SportsPagerAdapter
 * pages. onCreate requests an interstitial and shows the banner. setupNavigation then builds the
 * drawer and its menu handler, and setupViewPager builds the pager and opens the page named by the
 * type extra. From the drawer, rate and share run at once, while tips and FAQ open only after the
 * interstitial callback completes.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.pager.SportsPagerAdapter;
import app.core.main.shared.utils.AppUtils;

import app.core.main.shared.ads.AdManager;

import com.bramedex.cricketfootballpredication.fantasyprediction.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public class DTAS_HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public DrawerLayout drawerLayout;

    public Toolbar toolbar;
    public ActionBarDrawerToggle drawerToggle;

    public NavigationView navigationView;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public final void setupNavigation() {
        // setupDrawer runs first so that the toolbar is the action bar and the drawer toggle
        // exists before the menu is wired.
        setupDrawer();

        navigationView = findViewById(R.id.navigation_menu);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_rate:
                        AppUtils.rateApp(DTAS_HomeActivity.this);
                        break;
                    case R.id.nav_share:
                        AppUtils.shareApp(DTAS_HomeActivity.this);
                        break;
                    case R.id.nav_tips:
                        // Tips and FAQ are started inside the interstitial callback, so the new
                        // screen opens only once the ad flow reports completion.
                        AdManager.getInstance().showInterstitial(0, DTAS_HomeActivity.this, new AdManager.InterstitialCallback() {
                            @Override
                            public void onComplete() {
                                Intent i = new Intent(DTAS_HomeActivity.this, DTAS_TipsActivity.class);
                                startActivity(i);
                            }
                        });
                        break;
                    case R.id.nav_faq:
                        AdManager.getInstance().showInterstitial(0, DTAS_HomeActivity.this, new AdManager.InterstitialCallback() {
                            @Override
                            public void onComplete() {
                                Intent i = new Intent(DTAS_HomeActivity.this, DTAS_FAQActivity.class);
                                startActivity(i);
                            }
                        });
                        break;

                }
                // Returning false tells NavigationView not to mark the tapped item as selected;
                // this holds for every item, including rate and share.
                return false;
            }
        });
    }

    public final void setupDrawer() {
        drawerLayout = findViewById(R.id.drawerLayout);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The drawer-open and drawer-closed accessibility descriptions use the same string.
        // syncState sets the toggle icon to match the drawer's current state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.display_app_name, R.string.display_app_name);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    public final void setupViewPager() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // The adapter gets the count of tabs declared in the layout. Tab taps move the pager, and
        // swipes move the tab indicator, through the two listeners below.
        SportsPagerAdapter adapter = new SportsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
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

        // Open the tab that matches the menu choice
        if (getIntent().getIntExtra("type", 0) == 1) {
            viewPager.setCurrentItem(0);
        } else if (getIntent().getIntExtra("type", 0) == 2) {
            viewPager.setCurrentItem(2);
        } else if (getIntent().getIntExtra("type", 0) == 3) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The toggle handles its own item; anything else falls through to the activity's options
        // handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dtas_activity_home);
        AdManager.getInstance().loadInterstitial(this);


        LinearLayout adContainerView = findViewById(R.id.bannerAdView);
        AdManager.getInstance().showBanner(this, adContainerView);

        setupNavigation();
        setupViewPager();
    }
}
