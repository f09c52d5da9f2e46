/*
 * FAQ screen with a back button, a banner ad and a vertical list. The list is built from two
 * string-array resources, one of titles and one of descriptions, which are handed together to
 * FaqAdapter.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.FaqAdapter;

import app.core.main.shared.ads.AdManager;

import com.bramedex.cricketfootballpredication.fantasyprediction.R;

public class DTAS_FAQActivity extends AppCompatActivity {

    public RecyclerView faqList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dtas_activity_faq);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity does not override onBackPressed, so this runs the default back
                // handling, which finishes the screen.
                onBackPressed();
            }
        });
        LinearLayout adContainerView = findViewById(R.id.bannerAdView);
        AdManager.getInstance().showBanner(this, adContainerView);

        faqList = findViewById(R.id.recyclerView);
        faqList.setLayoutManager(new LinearLayoutManager(this));

        String[] titles = getResources().getStringArray(R.array.faq_titleee);
        String[] descriptions = getResources().getStringArray(R.array.faq_desc);
        // Both arrays are passed exactly as loaded; nothing here checks that they have the same
        // length.
        FaqAdapter faqAdapter = new FaqAdapter(this, titles, descriptions);
        faqList.setAdapter(faqAdapter);
    }
}
