/*
 * Serves the tests' API through a MockWebServer dispatcher that maps request paths to bodies,
 * using the sample match and news JSON below. serve() resets the fragments' static lists and sets
 * ApiClient.baseUrl to the server's "/api/" URL before tests start screens. waitUntil and
 * nextStarted poll while idling the main looper, so responses that arrive on other threads get
 * posted and handled.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import app.fragments.CricketFragment;
import app.fragments.FootballFragment;
import app.fragments.NewsFragment;
import app.network.ApiClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The tests' own local API (okhttp's MockWebServer, answering each path with its body, else 404),
 * sample bodies, and waits on the main looper for what the app does asynchronously.
 */
final class TestApi {

    /**
     * Two cricket matches, ids 7 and 8; football has one, id 9; news has one item.
     */
    static final String CRICKET = "{\"matches\":[" + match("7", "IND vs PAK") + "," + match("8", "AUS vs NZ") + "]}";
    static final String FOOTBALL = "{\"matches\":[" + match("9", "ARS vs CHE") + "]}";
    static final String NEWS = "{\"news\":[{\"image\":\"\",\"shortDescription\":\"Short one\",\"longDescription\":\"Long one\"}]}";
    /**
     * Map.of gives an immutable map keyed by request path.
     */
    static final Map<String, String> LISTS = Map.of("/api/cricket", CRICKET, "/api/news", NEWS, "/api/football", FOOTBALL);

    /**
     * For example, match("7", "IND vs PAK") gives code "code 7", description "about 7", team "team
     * 7", date "today", type "T20" and empty image links.
     */
    static String match(String id, String versus) {
        return "{\"id\":\"" + id + "\",\"code\":\"code " + id + "\",\"description\":\"about " + id + "\",\"team\":\"team " + id
                + "\",\"versus\":\"" + versus + "\",\"date\":\"today\",\"type\":\"T20\",\"firstTeamImage\":\"\",\"secondTeamImage\":\"\"}";
    }

    /** Serves path -> body and points ApiClient at it; the list caches start empty. */
    static MockWebServer serve(final Map<String, String> bodies) throws IOException {
        // Resets the static lists so that data from an earlier test cannot satisfy a later one.
        CricketFragment.cricketMatches = new ArrayList<>();
        FootballFragment.footballMatches = new ArrayList<>();
        NewsFragment.newsItems = new ArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes any query string, so a request with a query gets 404 unless the
                // map has that exact path.
                String body = bodies.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // Set before any screen is started, so all ApiClient requests reach this server.
        ApiClient.baseUrl = server.url("/api/").toString();
        return server;
    }

    interface Condition {
        boolean holds();
    }

    static void waitUntil(Condition condition) throws InterruptedException {
        // Polls every 10 ms for up to 10 seconds and idles the main looper each round, so
        // callbacks that network threads post can run.
        for (long end = System.currentTimeMillis() + 10000; !condition.holds(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs whatever the change that satisfied the condition queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock and network run until the activity starts another one. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            // Returns the first activity start seen, taking it off the shadow's queue.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // Advancing the paused clock by 100 ms fires delayed posts. The real 10 ms sleep gives
            // the server and client threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("nothing was started");
    }
}
