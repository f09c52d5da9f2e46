/*
 * Checks home's pager, tabs and drawer while TestApi serves the canned lists. home(type) builds
 * DTAS_HomeActivity through the full lifecycle with a type extra. The first test maps each type to
 * a pager page and checks that tab and pager follow each other both ways. The second checks the
 * drawer toggle's arrow and the intent each menu item starts.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;

import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_FAQActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_HomeActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_TipsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server, shut in tearDown, so the fragments' fetches have
        // somewhere to go.
        server = TestApi.serve(TestApi.LISTS);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Shared with ListsTest; setup runs create, start and resume before returning.
     */
    static DTAS_HomeActivity home(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DTAS_HomeActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(DTAS_HomeActivity.class, intent).setup().get();
    }

    @Test
    public void typeChoosesThePageAndTabsAndPagerFollowEachOther() {
        // Pairs of type and expected page: types 1 and 4 land on page 0, type 2 on page 2, type 3
        // on page 1.
        int[][] typeToPage = {{1, 0}, {2, 2}, {3, 1}, {4, 0}};
        for (int[] pair : typeToPage) {
            assertEquals(pair[1], home(pair[0]).viewPager.getCurrentItem());
        }

        DTAS_HomeActivity home = home(1);
        // Selecting a tab must move the pager; the next two lines check the other direction.
        home.tabLayout.getTabAt(1).select();
        assertEquals(1, home.viewPager.getCurrentItem());
        home.viewPager.setCurrentItem(2);
        assertEquals(2, home.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void drawerMovesTheToggleAndItsItemsOpenTipsFaqRateAndShare() {
        DTAS_HomeActivity home = home(1);
        DrawerArrowDrawable arrow = (DrawerArrowDrawable) home.toolbar.getNavigationIcon();
        // Progress 0 is the hamburger icon and 1 the full arrow. Opening without animation and
        // then idling the looper lets the drawer listener move it to 1.
        assertEquals(0f, arrow.getProgress(), 0f);
        home.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, arrow.getProgress(), 0f);

        Menu menu = home.navigationView.getMenu();
        // performIdentifierAction runs the navigation listener as a tap would.
        // getNextStartedActivity removes each intent, so every check sees only its own item's
        // intent.
        menu.performIdentifierAction(R.id.nav_tips, 0);
        assertEquals(DTAS_TipsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.nav_faq, 0);
        assertEquals(DTAS_FAQActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.nav_rate, 0);
        // This is the same market link that AppUtils.rateApp builds.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.nav_share, 0);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(home.getString(R.string.app_share_text) + " https://play.google.com/store/apps/details?id="
                + home.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
