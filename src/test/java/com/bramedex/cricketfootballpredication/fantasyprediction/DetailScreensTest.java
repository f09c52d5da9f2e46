/*
 * Covers the game detail screen and the news screen. The detail test serves one team list and
 * opens the detail with the four extras a match row sends. It reads the preview and codes
 * fragments, then selects the teams tab and checks that a team of another game gets a row but
 * stays hidden. Last, it checks that back starts home with DTAS_MenuActivity.selectedType as the
 * type and finishes the detail. The news test checks that each extra lands in its own view.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_GameDetailActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_HomeActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_MenuActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_NewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.fragments.CodesFragment;
import app.fragments.PreviewFragment;
import app.fragments.TeamFragment;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    @Test
    public void gameDetailTabsShowPreviewCodesAndOnlyTheGamesTeamsThenBackRebuildsHome() throws Exception {
        // Three teams, the middle one with teamCode 8. With gameID 7 only India and Pakistan
        // should show, in server order.
        MockWebServer server = TestApi.serve(Map.of("/api/teams/7", "{\"teams\":["
                + "{\"teamCode\":\"7\",\"name\":\"India\",\"image\":\"\"},"
                + "{\"teamCode\":\"8\",\"name\":\"Other game\",\"image\":\"\"},"
                + "{\"teamCode\":\"7\",\"name\":\"Pakistan\",\"image\":\"\"}]}"));
        // The same four extras that checkMatchRows expects a tapped match row to send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DTAS_GameDetailActivity.class)
                .putExtra("gameDescription", "about 7").putExtra("gameTeam", "team 7")
                .putExtra("gameID", "7").putExtra("gameCode", "code 7");
        DTAS_GameDetailActivity detail = Robolectric.buildActivity(DTAS_GameDetailActivity.class, intent).setup().get();

        // The preview and codes fragments are found among the attached fragments right after
        // setup, without selecting their tabs.
        assertEquals("about 7", ListsTest.fragment(detail, PreviewFragment.class).descriptionText.getText().toString());
        assertEquals("code 7", ListsTest.fragment(detail, CodesFragment.class).codeText.getText().toString());

        detail.tabLayout.getTabAt(2).select();
        assertEquals(2, detail.viewPager.getCurrentItem());
        RecyclerView teams = ListsTest.fragment(detail, TeamFragment.class).recyclerView;
        // The team list arrives on a later callback, so the test polls until an adapter is set.
        // Unlike the home lists, the progress bar is expected to be INVISIBLE rather than GONE.
        TestApi.waitUntil(() -> teams.getAdapter() != null);
        assertEquals(View.INVISIBLE, ListsTest.fragment(detail, TeamFragment.class).progressBar.getVisibility());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < teams.getAdapter().getItemCount(); i++) {
            View row = teams.findViewHolderForAdapterPosition(i).itemView;
            // The adapter counts all three items, so a filtered-out team still has a row; only
            // rows whose linearLayout is visible are collected.
            if (row.findViewById(R.id.linearLayout).getVisibility() == View.VISIBLE) {
                shown.add(ListsTest.text(row, R.id.textView));
            }
        }
        assertEquals(Arrays.asList("India", "Pakistan"), shown);
        RecyclerView.ViewHolder india = teams.findViewHolderForAdapterPosition(0);
        // Rebinding India's holder to position 1 (Other game) checks that hiding also happens on a
        // reused holder that was visible.
        teams.getAdapter().bindViewHolder(india, 1);
        assertEquals(View.GONE, india.itemView.findViewById(R.id.linearLayout).getVisibility());
        // The gameID extra 7 has to reach the path as teams/7.
        assertEquals("/api/teams/7", server.takeRequest().getPath());
        server.shutdown();

        // Back reads the static selectedType, so it is fixed here just before; the value 2 must
        // come back as the home intent's type extra.
        DTAS_MenuActivity.selectedType = 2;
        detail.onBackPressed();
        Intent home = shadowOf(detail).getNextStartedActivity();
        assertEquals(DTAS_HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(2, home.getIntExtra("type", 0));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void newsScreenShowsEachTextInItsOwnView() {
        // An empty imageLink still lets the screen build, and only the two texts are checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DTAS_NewsActivity.class)
                .putExtra("imageLink", "").putExtra("longDescription", "The long text").putExtra("shortDescription", "Short");
        DTAS_NewsActivity news = Robolectric.buildActivity(DTAS_NewsActivity.class, intent).setup().get();
        assertEquals("The long text", ((TextView) news.findViewById(R.id.longDescription)).getText().toString());
        assertEquals("Short", ((TextView) news.findViewById(R.id.shortDescription)).getText().toString());
    }
}
