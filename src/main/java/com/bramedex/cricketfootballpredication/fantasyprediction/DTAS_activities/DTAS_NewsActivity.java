/*
 * News detail screen with a back button, banner and native ads, a loading dialog held for 2000 ms,
 * and an image with short and long text taken from intent extras. The image and text are set only
 * when all three extras, imageLink, shortDescription and longDescription, are present; otherwise
 * the views keep whatever the layout gives them. onDestroy clears the handler's pending dismiss
 * and closes the dialog.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import app.core.main.shared.ads.AdManager;

import com.bramedex.cricketfootballpredication.fantasyprediction.R;

public class DTAS_NewsActivity extends AppCompatActivity {

    public String imageLink, longDescription, shortDescription;
    public ImageView newsImage;
    public TextView longDescriptionView, shortDescriptionView;

    public Dialog loadingDialog;
    /**
     * Created with the activity on the main thread, so the delayed dismiss runs there; onDestroy
     * removes it with a null token.
     */
    public Handler handler = new Handler();
    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dtas_activity_news);


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the default back handling, which finishes the screen, since this activity
                // does not override it.
                onBackPressed();
            }
        });
        LinearLayout adContainerView = findViewById(R.id.bannerAdView);
        AdManager.getInstance().showBanner(this, adContainerView);

        AdManager.getInstance().showNativeAd(this,
                findViewById(R.id.fl_adplaceholder),
                findViewById(R.id.native_ad_container));



        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        }, 2000);


        newsImage = findViewById(R.id.imageView);
        longDescriptionView = findViewById(R.id.longDescription);
        shortDescriptionView = findViewById(R.id.shortDescription);

        // All three keys must be present. getString's empty-string default then applies only where
        // a key maps to null.
        if (getIntent().getExtras().containsKey("imageLink")
                && getIntent().getExtras().containsKey("longDescription")
                && getIntent().getExtras().containsKey("shortDescription")) {
            imageLink = getIntent().getExtras().getString("imageLink", "");
            longDescription = getIntent().getExtras().getString("longDescription", "");
            shortDescription = getIntent().getExtras().getString("shortDescription", "");
            // Glide loads the link off the main thread, tied to this activity's lifecycle, then
            // sets the image on newsImage.
            Glide.with(this).load(imageLink).into(newsImage);
            longDescriptionView.setText(longDescription);
            shortDescriptionView.setText(shortDescription);
        }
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
