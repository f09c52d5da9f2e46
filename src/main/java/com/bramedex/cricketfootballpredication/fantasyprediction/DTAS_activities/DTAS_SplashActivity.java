/*
 * Startup screen that fetches this app's ad settings and a list of promoted apps from a remote
 * endpoint, then hands off to DTAS_MoreAppActivity. onCreate rewrites url into that endpoint, then
 * calls fetchAdConfig when online, or else shows a blocking dialog whose only button closes the
 * screen. fetchAdConfig posts a Volley request whose success and error paths both end in
 * initAdsAndOpenMore, so the app moves on whether or not the settings arrived. Parsed values go
 * into public static fields that other screens read later, such as accountName and
 * privacyPolicyLink in DTAS_StartingActivity, so those fields keep their defaults until a response
 * is parsed.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.shared.base.core.ads.AppItem;
import app.shared.base.core.utils.NetworkUtils;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.appnext.base.Appnext;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_MoreApp.DTAS_MoreAppActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DTAS_SplashActivity extends AppCompatActivity {
    /**
     * Substituted into the query by onCreate as app_id, which selects the app whose settings the
     * server returns.
     */
    public String appId = "30";
    /**
     * Must hold the same value when the url initializer runs and when onCreate runs, because
     * onCreate finds the query by matching the literal "key=" plus this value.
     */
    public static String apiKey = "hello";
    public String url = "https://www.adsconfig.example/AppAPImyapp/MoreApp/get_ads_n_app.php?key=" + apiKey;

    /**
     * Filled from the APPS array of each parsed response; it is static and this class never clears
     * it, so a second fetch in the same process appends to the entries already there.
     */
    public static List<AppItem> apps = new ArrayList<>();

    // Ads
    public static String googleAppId = "", googleInterstitial = "", googleInterstitial2 = "", googleInterstitial3 = "", googleInterstitial4 = "", googleInterstitial5 = "", googleInterstitialLow = "", googleInterstitialLow2 = "",
            googleInterstitialLow3 = "", googleInterstitialLow4 = "", googleInterstitialLow5 = "", googleBanner = "", googleVideo = "", googleNative = "";

    public static String facebookInterstitial = "", facebookInterstitial2 = "", facebookInterstitial3 = "", facebookInterstitial4 = "", facebookInterstitial5 = "", facebookBanner = "",
            facebookNative = "";

    public static String appnextId = "";

    /**
     * Read from first_ad_network; this class only stores it.
     */
    public static int firstAdNetwork = 0;

    public static String accountName = "", privacyPolicyLink = "";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dtas_activity_splash);

        // Turn the base URL into the ad config endpoint for this app id
        url = url.replace("myapp/", "");
        // Order matters: "MoreApp" can only be cut once "myapp/" is gone, so
        // "AppAPImyapp/MoreApp/get_ads_n_app.php" becomes "AppAPIMoreApp/get_ads_n_app.php" and
        // then "AppAPI/get_ads_n_app.php", and the next line swaps the key query for app_id=30.
        url = url.replace("MoreApp", "");
        url = url.replace("key=" + apiKey, "app_id=" + appId);

        if (NetworkUtils.isOnline(this)) {
            fetchAdConfig();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so the dialog can only be left through OK, which finishes the
            // activity; no fetch is made in this branch and the static ad fields keep their
            // current values.
            builder.setCancelable(false);
            builder.setMessage("Please On Your Internet Connection And Open App Again");
            builder.setPositiveButton("OK!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.create().show();
        }
    }

    public final void fetchAdConfig() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Keys are read one by one, so a missing key throws JSONException midway,
                    // leaving the fields before it updated and the rest unchanged; the catch below
                    // still lets the flow reach initAdsAndOpenMore.
                    JSONObject jsonObject = response.getJSONObject("AD");
                    firstAdNetwork = jsonObject.getInt("first_ad_network");
                    googleAppId = jsonObject.getString("google_appid");
                    googleInterstitial = jsonObject.getString("google_interstitial");
                    googleInterstitial2 = jsonObject.getString("google_interstitial2");
                    googleInterstitial3 = jsonObject.getString("google_interstitial3");
                    googleInterstitial4 = jsonObject.getString("google_interstitial4");
                    googleInterstitial5 = jsonObject.getString("google_interstitial5");
                    googleInterstitialLow = jsonObject.getString("google_interstitial_low");
                    googleInterstitialLow2 = jsonObject.getString("google_interstitial_low2");
                    googleInterstitialLow3 = jsonObject.getString("google_interstitial_low3");
                    googleInterstitialLow4 = jsonObject.getString("google_interstitial_low4");
                    googleInterstitialLow5 = jsonObject.getString("google_interstitial_low5");
                    googleBanner = jsonObject.getString("google_banner");
                    googleVideo = jsonObject.getString("google_video");
                    googleNative = jsonObject.getString("google_native");
                    facebookInterstitial = jsonObject.getString("facebook_interstitial");
                    facebookInterstitial2 = jsonObject.getString("facebook_interstitial2");
                    facebookInterstitial3 = jsonObject.getString("facebook_interstitial3");
                    facebookInterstitial4 = jsonObject.getString("facebook_interstitial4");
                    facebookInterstitial5 = jsonObject.getString("facebook_interstitial5");
                    facebookBanner = jsonObject.getString("facebook_banner");
                    facebookNative = jsonObject.getString("facebook_native");
                    appnextId = jsonObject.getString("appnext_id");
                    accountName = jsonObject.getString("account_name");
                    privacyPolicyLink = jsonObject.getString("privacy_policy_link");

                    // Reached only if every AD key parsed; each element needs app_name, logo_link
                    // and app_link, or parsing stops at that element with the earlier items
                    // already added to apps.
                    JSONArray jsonArray = response.getJSONArray("APPS");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String appName = obj.getString("app_name");
                        String logoLink = obj.getString("logo_link");
                        String appLink = obj.getString("app_link");

                        AppItem item = new AppItem();
                        item.setAppName(appName);
                        item.setLogoLink(logoLink);
                        item.setAppLink(appLink);

                        apps.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("fetchfail", e.getMessage());
                }

                // Outside the try so that both a full and a partial parse proceed to the next
                // screen.
                initAdsAndOpenMore();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or parse failure still opens the next screen, using whatever ad values
                // were set before.
                initAdsAndOpenMore();
                Log.e("Volley Fail : ", error.getMessage() + "");
            }
        }) {
            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Cache metadata is first built from the response headers, but the lifetimes
                    // are then overwritten below whatever the server sent.
                    Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                    if (cacheEntry == null) {
                        cacheEntry = new Cache.Entry();
                    }

                    final long now = System.currentTimeMillis();

                    // 180 * 1000 = 180,000 ms and 24 * 60 * 60 * 1000 = 86,400,000 ms are computed
                    // as int, well under the int limit, then added to the long now. Before the
                    // soft limit Volley answers from its disk cache without a network call; after
                    // it but before ttl the cached copy is still usable while Volley refreshes it.
                    final long softExpire = now + 180 * 1000;     // 3 Min
                    final long ttl = now + 24 * 60 * 60 * 1000;   // 1 day

                    cacheEntry.data = response.data;
                    cacheEntry.softTtl = softExpire;
                    cacheEntry.ttl = ttl;

                    String headerValue;

                    // Date is stored as the server time, and Last-Modified lets Volley send
                    // If-Modified-Since when it revalidates the cached entry.
                    headerValue = response.headers.get("Date");
                    if (headerValue != null) {
                        cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
                    }

                    headerValue = response.headers.get("Last-Modified");
                    if (headerValue != null) {
                        cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
                    }

                    cacheEntry.responseHeaders = response.headers;

                    // Decodes with the charset from the Content-Type header (Volley falls back to
                    // ISO-8859-1 when none is given); an unknown charset name or malformed JSON
                    // becomes a ParseError, which reaches the error listener.
                    final String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

                    return Response.success(
                            new JSONObject(jsonString),
                            cacheEntry);
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }

            @Override
            public String getBodyContentType() {
                // Only declares the content type; the request was created with a null body, so the
                // POST carries no JSON.
                return ("application/json; charset=utf-8");
            }
        };
        // Each call creates a new queue, backed by Volley's disk cache in the app cache directory,
        // so cached responses persist across launches.
        Volley.newRequestQueue(DTAS_SplashActivity.this).add(jsonObjectRequest);
    }

    public final void initAdsAndOpenMore() {
        // Runs after the request completes, so googleAppId is whatever the parse set, or its
        // earlier value if parsing stopped first.
        MobileAds.initialize(this, googleAppId);
        AudienceNetworkAds.initialize(this);
        Appnext.init(this);

        // The Handler binds to the thread delivering the Volley response, which is the main
        // thread, and after 2000 ms opens DTAS_MoreAppActivity and finishes the splash so back
        // does not return to it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(DTAS_SplashActivity.this, DTAS_MoreAppActivity.class));
                finish();
            }
        }, 2000);
    }
}
