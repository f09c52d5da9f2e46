/*
 * Shows one guide text picked by the static DTAS_Main4Activity.guideIndex, along with a banner and
 * a native ad, and covers the screen for two seconds with a loading dialog that cannot be
 * cancelled. The text is picked once in onCreate, so a later change to guideIndex shows only when
 * this screen is created again. onDestroy cancels the pending dismiss and closes the dialog so
 * that neither outlives the screen.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_Guide;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.main.shared.ads.AdManager;

import com.bramedex.cricketfootballpredication.fantasyprediction.R;
import com.facebook.ads.NativeAdLayout;

public class DTAS_Main5Activity extends AppCompatActivity {

    /**
     * Seven texts, indexed 0 to 6 by the value that the seven buttons of DTAS_Main4Activity set;
     * their order must match those buttons, and a new button needs a matching entry here, since an
     * index past the end throws ArrayIndexOutOfBoundsException in onCreate.
     */
    public String[] guideTexts = new String[]{
            "Dream11 provides a fantasy gaming platform for multiple sports such as cricket, football, basketball, kabaddi, hockey, volleyball, handball and baseball. \n" +
                    " It is an online game where users create a virtual team of real-life players and earn points based on the performances of these players in real matches. \n" +
                    " For cricket fans, Dream 11 has enhanced the liking towards the game. It has involved them with the sport to a great extent.",
            "Dream11 is one of the most popular and trending fantasy app in the Indian subcontinent. " +
                    "It has emerged to become one of the biggest names in the fantasy sports genre of mobile applications. \n" +
                    " With more than 20 million active users, Dream11 fantasy clone app, as a result, continues to lead the fantasy app crusade.",
            "Here are the basic rules you need to follow while playing a fantasy cricket match on Dream11: \n" +
                    " 1. Selecting the Match. . \n" +
                    " 2. Creating a Team. \n" +
                    " 3. Cash Contests. \n" +
                    " 4. Follow the Match. \n" +
                    " 5. Once the match is over and winners are officially declared, " +
                    "your fantasy team's final ranking and winning amount will be visible on the leaderboard.",
            "The company's business model is based on a single-match freemium model of daily fantasy sports on the Dream11 platform \n" +
                    " The company makes money by earning a small percentage of the bets made, just as a dealer does in a poker game. \n" +
                    " If a gamer pays Rs.1150 and joins a paid league of 10 members, the total amount of money accumulated would be Rs.11,500. The prize money of Rs.10,000 will be distributed among the top two winners in the league. ",
            "Although there are some states where Dream11 is not legal in India. " +
                    "This is because the laws in these states are unclear as to whether games of skill may be played for a fee. \n " +
                    " It is completely safe to provide PAN and bank details to Dream11 fantasy cricket. \n" +
                    " Dream11 offers free and paid contests. " +
                    "A user has to pay a certain fee to join a contest and can win real cash.",
            " Give a missed call on 1800-3000-9976 and wait for SMS with the download link to your phone. " +
                    "We tried this method and never received any SMS" +
                    " from the company. " +
                    "There is also an option to enter your mobile number on Dream11’s website and " +
                    "it is supposed to send a download link via SMS and even that didn’t work for us. " +
                    "Your mileage, however, is expected to vary from us.",
            "Prediction Hub is an application which gives you Today Match Predictions, " +
                    "Upcoming Match Predictions, Cricket Live Scores, Football Live Scores, Dream11, " +
                    "Playing 11, Dream11 Team predictions, Best Captain, Vice Captain, Maximum Wicket Taker, " +
                    "Best All Rounder and more."
    };

    public Dialog loadingDialog;
    /**
     * Created while the activity is built on the main thread, so it is bound to the main looper
     * and the posted dismiss runs on the UI thread.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity_main5);

        TextView guideText = findViewById(R.id.view);
        // Example: tapping btn3 in the guide menu sets guideIndex to 2, so this shows the third
        // entry; when the screen is recreated, as on rotation, it reads the field again and shows
        // the same entry unless the process has restarted, which resets it to 0.
        guideText.setText(guideTexts[DTAS_Main4Activity.guideIndex]);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        AdManager.getInstance().showBanner(this, bannerContainer);

        // The native ad uses this layout's own placeholder ids, which end in 2 rather than the 1
        // used by the guide menu layout.
        FrameLayout fbNativeAdContainer = findViewById(R.id.fl_adplaceholder2);
        NativeAdLayout facebookAdContainer = findViewById(R.id.native_ad_container2);
        AdManager.getInstance().showNativeAd(this, fbNativeAdContainer, facebookAdContainer);

        loadingDialog = new Dialog(this);
        // requestWindowFeature has to come before setContentView on the dialog, as a window that
        // already has content rejects the request.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancelling off, back presses and outside taps leave the dialog up until the timed
        // dismiss or onDestroy.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fires 2000 ms after show unless onDestroy has already removed it.
                loadingDialog.dismiss();
            }
        }, 2000);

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
