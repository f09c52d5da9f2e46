/*
 * Covers the more-apps, exit and rate screens. setUp fills the static DTAS_SplashActivity.apps
 * with two items, which checkAppsGrid then expects on both grid screens. The flows checked: more
 * apps starts DTAS_StartingActivity and back asks to exit; no returns to more apps; yes and back
 * both lead to the rate screen; rate now opens the store page and leave finishes the screen.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_MoreApp.DTAS_ExitActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_MoreApp.DTAS_MoreAppActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_MoreApp.DTAS_RateActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_SplashActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_StartingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.shared.base.core.ads.AppItem;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Before
    public void setUp() {
        // The list is static, so it is cleared first to drop items left by an earlier test.
        DTAS_SplashActivity.apps.clear();
        for (String name : new String[]{"One", "Two"}) {
            AppItem item = new AppItem();
            item.setAppName(name);
            item.setLogoLink("");
            // Each app gets its own link, so the tapped cell's intent shows which item was bound.
            item.setAppLink("https://example.com/" + name);
            DTAS_SplashActivity.apps.add(item);
        }
    }

    /**
     * Removes the next started intent and returns its class name, so consecutive calls see
     * successive starts.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Checks the four-column grid of the config's apps on a screen; a tap opens the app's link. */
    static void checkAppsGrid(Activity activity, int gridId) {
        // Queued main-thread work runs first, so the grid has laid out and bound its cells.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(gridId);
        // The grid must use four columns and hold both configured apps.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        // Position 1 must be Two, so the adapter keeps list order.
        View cell = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Two", ((TextView) cell.findViewById(R.id.appName)).getText().toString());
        cell.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/Two", link.getDataString());
    }

    @Test
    public void moreAppsShowsTheAppsStartsThroughTheInterstitialAndBackAsksToExit() {
        DTAS_MoreAppActivity moreApps = Robolectric.buildActivity(DTAS_MoreAppActivity.class).setup().get();
        checkAppsGrid(moreApps, R.id.grid_More_Apps);

        // The start is expected right after the click, with no ad closed first.
        moreApps.findViewById(R.id.llStart).performClick();
        assertEquals(DTAS_StartingActivity.class.getName(), started(moreApps));

        // Back goes to the exit prompt and finishes more apps.
        moreApps.onBackPressed();
        assertEquals(DTAS_ExitActivity.class.getName(), started(moreApps));
        assertTrue(moreApps.isFinishing());
    }

    @Test
    public void exitPromptReturnsOnNoAndRatesOnYesOrBack() {
        DTAS_ExitActivity exit = Robolectric.buildActivity(DTAS_ExitActivity.class).setup().get();
        checkAppsGrid(exit, R.id.grid_More_Appse);

        // No returns to more apps and closes the prompt, so each later check builds a fresh exit
        // screen.
        exit.findViewById(R.id.btnNo).performClick();
        assertEquals(DTAS_MoreAppActivity.class.getName(), started(exit));
        assertTrue(exit.isFinishing());

        exit = Robolectric.buildActivity(DTAS_ExitActivity.class).setup().get();
        // Yes, like back two checks later, leads to the rate screen.
        exit.findViewById(R.id.btnYes).performClick();
        assertEquals(DTAS_RateActivity.class.getName(), started(exit));

        exit = Robolectric.buildActivity(DTAS_ExitActivity.class).setup().get();
        exit.onBackPressed();
        assertEquals(DTAS_RateActivity.class.getName(), started(exit));
    }

    @Test
    public void rateScreenOpensTheStorePageOrLeavesTheApp() {
        DTAS_RateActivity rate = Robolectric.buildActivity(DTAS_RateActivity.class).setup().get();
        rate.findViewById(R.id.btnRateNow).performClick();
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals("market://details?id=" + rate.getPackageName(), store.getDataString());
        // Rate now only starts the store intent; the rate screen stays open.
        assertFalse(rate.isFinishing());

        rate.findViewById(R.id.btnLeave).performClick();
        // Leave calls finishAffinity, which marks this screen as finishing.
        assertTrue(rate.isFinishing());
    }
}
