/*
 * Checks the cricket, football and news lists on home against TestApi.LISTS, plus failed fetches
 * and caching. The helpers fragment, rows and text are also used by DetailScreensTest. A match row
 * must open DTAS_GameDetailActivity and finish home, while a news row opens DTAS_NewsActivity and
 * leaves home open. Two tests fail the cricket fetch, one with home alive and one after home is
 * destroyed. The last one checks that a second visit reuses the static cricket list with a single
 * request.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_GameDetailActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_HomeActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_NewsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import app.fragments.CricketFragment;
import app.fragments.FootballFragment;
import app.fragments.NewsFragment;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApi.serve(TestApi.LISTS);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Returns the first attached fragment of the class, and fails the test instead of returning
     * null.
     */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of that fragment once its rows have come. */
    static RecyclerView rows(FragmentActivity activity, Class<? extends Fragment> type) throws InterruptedException {
        // requireView throws if the fragment has no view yet.
        final View view = fragment(activity, type).requireView();
        final RecyclerView list = view.findViewById(R.id.recyclerView);
        TestApi.waitUntil(() -> list.getAdapter() != null);
        // Once rows are set, the list's progress view must be GONE.
        assertEquals(View.GONE, view.findViewById(R.id.progress).getVisibility());
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The first row must show the versus text, today and T20, and its tap must send extras built
     * from the id: for id 7 these are about 7, team 7, 7 and code 7.
     */
    private void checkMatchRows(int type, Class<? extends Fragment> fragment, int count, String id, String versus) throws Exception {
        DTAS_HomeActivity home = HomeTest.home(type);
        RecyclerView list = rows(home, fragment);
        assertEquals(count, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(versus, text(row, R.id.txtVS));
        assertEquals("today", text(row, R.id.txtDate));
        assertEquals("T20", text(row, R.id.txtType));

        row.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DTAS_GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("about " + id, detail.getStringExtra("gameDescription"));
        assertEquals("team " + id, detail.getStringExtra("gameTeam"));
        assertEquals(id, detail.getStringExtra("gameID"));
        assertEquals("code " + id, detail.getStringExtra("gameCode"));
        // Opening a match detail finishes home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void cricketRowsOpenTheGameDetailAndCloseHome() throws Exception {
        // Cricket serves two matches, the first IND vs PAK with id 7; football serves one, id 9.
        checkMatchRows(1, CricketFragment.class, 2, "7", "IND vs PAK");
    }

    @Test
    public void footballRowsOpenTheGameDetailAndCloseHome() throws Exception {
        checkMatchRows(2, FootballFragment.class, 1, "9", "ARS vs CHE");
    }

    @Test
    public void newsRowsOpenTheNewsScreenAndHomeStays() throws Exception {
        DTAS_HomeActivity home = HomeTest.home(3);
        View row = rows(home, NewsFragment.class).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Short one", text(row, R.id.mainDesc));
        assertEquals("Long one", text(row, R.id.desc));

        row.performClick();
        Intent news = shadowOf(home).getNextStartedActivity();
        assertEquals(DTAS_NewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("Short one", news.getStringExtra("shortDescription"));
        assertEquals("Long one", news.getStringExtra("longDescription"));
        assertEquals("", news.getStringExtra("imageLink"));
        // A news tap keeps home open, unlike a match tap.
        assertFalse(home.isFinishing());
    }

    @Test
    public void aFailedCricketFetchShowsAToastAndCachesNothing() throws Exception {
        // With the server shut first, the cricket request cannot connect. A toast must show and
        // the static cricketMatches must stay empty, so a later visit fetches again.
        server.shutdown();
        HomeTest.home(1);
        TestApi.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(CricketFragment.cricketMatches.isEmpty());
    }

    @Test
    public void aCricketFetchThatFailsAfterHomeClosedShowsNoToast() throws Exception {
        // The latch blocks the dispatcher thread, so no response can come until home has been
        // destroyed.
        final CountDownLatch closed = new CountDownLatch(1);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                closed.await();
                // Disconnecting after reading the request makes the call fail rather than return a
                // body.
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DTAS_HomeActivity.class).putExtra("type", 1);
        ActivityController<DTAS_HomeActivity> home = Robolectric.buildActivity(DTAS_HomeActivity.class, intent).setup();
        // Both requests that opening home makes must reach the server and be held before home is
        // destroyed.
        TestApi.waitUntil(() -> server.getRequestCount() == 2);
        home.destroy();
        closed.countDown();
        // OkHttp names a thread after the call it runs, until the call has handed its result on.
        TestApi.waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        // The failures arrive after destroy, so no toast may have been shown.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondVisitReusesTheCachedList() throws Exception {
        rows(HomeTest.home(1), CricketFragment.class);
        // The second home is read at once, without waiting: its adapter must already hold the two
        // cached rows.
        RecyclerView again = fragment(HomeTest.home(1), CricketFragment.class).recyclerView;
        assertNotNull(again.getAdapter());
        assertEquals(2, again.getAdapter().getItemCount());
        int cricketRequests = 0;
        // takeRequest drains every recorded request, and only the cricket paths are counted, so
        // exactly one fetch proves the list was reused.
        for (int i = server.getRequestCount(); i > 0; i--) {
            if (server.takeRequest().getPath().equals("/api/cricket")) {
                cricketRequests++;
            }
        }
        assertEquals(1, cricketRequests);
    }
}
