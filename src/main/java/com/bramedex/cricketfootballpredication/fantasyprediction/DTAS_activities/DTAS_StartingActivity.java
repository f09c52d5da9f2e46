/*
 * Home screen with a fullscreen layout, ads, and buttons for starting the app, opening the store,
 * sharing and the privacy policy. onCreate sets up the window before setContentView, loads ads
 * through the shared AdManager, shows a loading dialog that a handler dismisses after 3000 ms, and
 * wires each button. The developer-page and privacy buttons read accountName and
 * privacyPolicyLink, which DTAS_SplashActivity fills from its server response, so their targets
 * depend on that fetch having run. onDestroy clears the same handler that schedules the dismiss.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.core.main.shared.ads.AdManager;

import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_MoreApp.DTAS_ExitActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.R;

public class DTAS_StartingActivity extends AppCompatActivity {
    public ImageView startButton;
    public ImageView moreButton;
    public ImageView rateButton;
    public ImageView shareButton;
    public ImageView privacyButton;

    public Dialog loadingDialog;
    public Handler handler = new Handler();
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // Does not call super, so back leaves this activity on the stack and opens
        // DTAS_ExitActivity instead of closing it.
        startActivity(new Intent(DTAS_StartingActivity.this, DTAS_ExitActivity.class));
    }

    @SuppressLint({"WrongConstant", "ResourceType"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window calls must come before setContentView, since requesting a window feature
        // after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dtas_activity_starting);

        // loadInterstitial runs before the banner and native calls that use the same instance.
        AdManager.getInstance().loadInterstitial(this);
        AdManager.getInstance().showBanner(this, findViewById(R.id.banner_container));
        AdManager.getInstance().showNativeAd(this, findViewById(R.id.fl_adplaceholder), findViewById(R.id.native_ad_container));

        // Kept in a field so onDestroy can dismiss it; not cancelable, so back cannot close it
        // before the 3000 ms runnable does.
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();
        handler.postDelayed(new Runnable() {
            public void run() {
                loadingDialog.dismiss();
            }
        }, 3000);
        moreButton = findViewById(R.id.ivMore);
        startButton = findViewById(R.id.ivStart);
        rateButton = findViewById(R.id.rateus);
        shareButton = findViewById(R.id.share);
        privacyButton = findViewById(R.id.privacy);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The menu opens only from onComplete, so this click navigates only if
                    // AdManager invokes that callback.
                    AdManager.getInstance().showInterstitial(0, DTAS_StartingActivity.this, new AdManager.InterstitialCallback() {
                        @Override
                        public void onComplete() {
                            startActivity(new Intent(DTAS_StartingActivity.this, DTAS_MenuActivity.class));
                        }
                    });
                }
        });


        moreButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                try {
                    // The id comes from DTAS_SplashActivity.accountName as its last parsed
                    // response set it; the catch runs only when no installed app can open the
                    // link, and reports it as a connectivity message.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + DTAS_SplashActivity.accountName)));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(DTAS_StartingActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMarket();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares plain text made of the app_share_text resource followed by a store
                // details link built from this package name.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        getString(R.string.app_share_text) + " https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(sendIntent);
            }
        });
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                try {
                    // Uri.parse takes the link exactly as the server sent it; when no installed
                    // app handles the resulting intent, the catch shows a toast instead of
                    // crashing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DTAS_SplashActivity.privacyPolicyLink)));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(DTAS_StartingActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });

    }
    @SuppressLint("WrongConstant")
    public void openMarket(){
        try {
            // The market scheme needs a store app to handle it; without one the intent has no
            // handler and the catch shows a toast.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Closes the loading dialog with the screen and drops its pending dismiss, so that neither the
     * dialog's window nor this activity outlives it.
     */
    @Override
    public void onDestroy() {
        // Passing null removes every callback and message on this handler, not only the dismiss
        // runnable.
        handler.removeCallbacksAndMessages(null);
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
