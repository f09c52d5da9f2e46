/*
 * Tests the starting screen and the menu. Each starting-screen control should start one intent:
 * the menu, the developer page built from accountName, the store rating page, a share text, the
 * privacy link, and, on back, the exit screen. The menu opens home with a type from 1 to 3 or the
 * guide with 4, and records the choice statically. The last test shows that each listed screen
 * shows a loading dialog after setup and dismisses it when destroyed.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;

import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_Guide.DTAS_Main4Activity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_Guide.DTAS_Main5Activity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_MoreApp.DTAS_ExitActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_MoreApp.DTAS_MoreAppActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_GameDetailActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_HomeActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_MenuActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_NewsActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_SplashActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_StartingActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartingMenuTest {

    @Test
    public void startingScreenStartsTheMenuAndSendsEachLink() {
        // Set before setup, because the expected links are built from these statics.
        DTAS_SplashActivity.accountName = "Dev";
        DTAS_SplashActivity.privacyPolicyLink = "https://example.com/privacy";
        DTAS_StartingActivity starting = Robolectric.buildActivity(DTAS_StartingActivity.class).setup().get();

        starting.findViewById(R.id.ivStart).performClick();
        assertEquals(DTAS_MenuActivity.class.getName(), shadowOf(starting).getNextStartedActivity().getComponent().getClassName());

        starting.findViewById(R.id.ivMore).performClick();
        // The developer page is the Play developer URL with accountName "Dev" as its id.
        assertEquals("https://play.google.com/store/apps/developer?id=Dev", shadowOf(starting).getNextStartedActivity().getDataString());

        starting.findViewById(R.id.rateus).performClick();
        // Rating uses the market URI for the app's own package.
        assertEquals("market://details?id=" + starting.getPackageName(), shadowOf(starting).getNextStartedActivity().getDataString());

        starting.findViewById(R.id.share).performClick();
        Intent share = shadowOf(starting).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is app_share_text, a space, then the app's Play details URL.
        assertEquals(starting.getString(R.string.app_share_text) + " https://play.google.com/store/apps/details?id="
                + starting.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        starting.findViewById(R.id.privacy).performClick();
        assertEquals("https://example.com/privacy", shadowOf(starting).getNextStartedActivity().getDataString());

        // Back starts the exit screen instead of only closing.
        starting.onBackPressed();
        assertEquals(DTAS_ExitActivity.class.getName(), shadowOf(starting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateWithoutAStoreAppShowsAToast() {
        // With checkActivities(true), Robolectric throws for an intent that no activity handles.
        // The market intent therefore fails, and the screen shows a toast, whose text starts with
        // a space.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        DTAS_StartingActivity starting = Robolectric.buildActivity(DTAS_StartingActivity.class).setup().get();
        starting.findViewById(R.id.rateus).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOpensHomeOnTheChosenTypeOrTheGuide() {
        DTAS_MenuActivity menu = Robolectric.buildActivity(DTAS_MenuActivity.class).setup().get();
        // The menu puts an AdView as the first child of its banner container.
        assertTrue(((LinearLayout) menu.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);

        int[] buttons = {R.id.btn_cricket, R.id.btn_football, R.id.btn_news};
        // Buttons map in order to types 1, 2 and 3. Each sends "type" in the home intent and also
        // leaves it in the static selectedType.
        for (int type = 1; type <= 3; type++) {
            menu.findViewById(buttons[type - 1]).performClick();
            Intent home = shadowOf(menu).getNextStartedActivity();
            assertEquals(DTAS_HomeActivity.class.getName(), home.getComponent().getClassName());
            assertEquals(type, home.getIntExtra("type", 0));
            assertEquals(type, DTAS_MenuActivity.selectedType);
        }
        // The guide button records type 4 and opens the guide list instead of home.
        menu.findViewById(R.id.btn_guide).performClick();
        assertEquals(DTAS_Main4Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, DTAS_MenuActivity.selectedType);
    }

    @Test
    public void aScreenLeftWhileItsLoadingDialogShowsClosesIt() {
        List<Class<? extends Activity>> screens = Arrays.asList(DTAS_MoreAppActivity.class, DTAS_StartingActivity.class,
                DTAS_MenuActivity.class, DTAS_Main4Activity.class, DTAS_Main5Activity.class, DTAS_GameDetailActivity.class,
                DTAS_NewsActivity.class);
        for (Class<? extends Activity> screen : screens) {
            // Every screen gets the same intent with gameID "7".
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("gameID", "7");
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            // The screen's name is the assertion message, so a failure names the screen.
            assertTrue(screen.getSimpleName(), loading.isShowing());
            // Destroying while the dialog shows must dismiss it.
            controller.destroy();
            assertFalse(screen.getSimpleName(), loading.isShowing());
        }
    }
}
