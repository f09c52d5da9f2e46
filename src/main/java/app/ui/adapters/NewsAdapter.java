/*
 * Lists news items with an image, a short title and a longer text, and opens a full news screen
 * when one is tapped. Binding turns the stored image path into a full address, loads it with
 * Glide, and hides the host screen's spinner. A tap waits for the ad manager's interstitial
 * callback before it starts the news screen with the item's texts and image address.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_NewsActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.R;
import com.github.ybq.android.spinkit.SpinKitView;

import app.core.main.shared.ads.AdManager;
import app.models.news.NewsItem;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    public Activity activity;
    public List<NewsItem> items;
    public SpinKitView loader;

    public NewsAdapter(Activity activity, SpinKitView loader, List<NewsItem> items)
    {
        this.activity = activity;
        this.loader = loader;
        this.items = items;
    }


    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.news_list, parent, false);
        return new NewsViewHolder(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(NewsViewHolder holder, int i)
    {

        final NewsItem item = items.get(i);
        // Image paths are stored relative ("../.."), so they are resolved against the media host
        final String imageUrl = item.getImage().replace("../..", "https://media.example/assets/");
        Glide.with(activity).load(imageUrl).into(holder.image);
        holder.title.setText(item.getShortDescription());
        // The row shows the short description as its title, with the long one beneath it.
        holder.description.setText(item.getLongDescription());

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdManager.getInstance().showInterstitial(0, activity, new AdManager.InterstitialCallback() {
                    @Override
                    public void onComplete() {

                        Intent intent = new Intent(activity, DTAS_NewsActivity.class);
                        intent.putExtra("imageLink", imageUrl);
                        intent.putExtra("longDescription", item.getLongDescription());
                        intent.putExtra("shortDescription", item.getShortDescription());
                        // Unlike the match lists, this screen is not finished, so back returns to
                        // the news list.
                        activity.startActivity(intent);
                    }
                });
            }
        });

        // Hidden once a row binds; with an empty list the spinner keeps showing.
        loader.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title, description;
        public ImageView image;

        public LinearLayout container;

        public NewsViewHolder(View view)
        {
            super(view);
            // These ids come from the news row layout. A missing id yields null, and the bind
            // would then throw on it.
            title = view.findViewById(R.id.mainDesc);
            description = view.findViewById(R.id.desc);
            image = view.findViewById(R.id.image);
            container = view.findViewById(R.id.linearLayout);
        }
    }
}
