/*
 * Hands each AppItem of the given list to a row inflated from dtas_more_apps_item. Each
 * AppViewHolder looks up its logo and name views once, and onBindViewHolder then fills them for a
 * position and sets that row's click listener. The list is kept by reference, not copied, so
 * getItemCount always reflects the list as it is now.
 */
package app.core.main.shared.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramedex.cricketfootballpredication.fantasyprediction.R;
import com.bumptech.glide.Glide;

import java.util.List;

import app.shared.base.core.ads.AppItem;

/**
 * Grid of the promoted apps from the splash config, shown on the more-apps and exit screens. A tap
 * opens the app's link.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.AppViewHolder> {

    /**
     * The activity is used to inflate rows, as Glide's lifecycle owner, and to start the link
     * intent.
     */
    public Activity activity;
    public List<AppItem> apps;

    public MoreAppsAdapter(Activity activity, List<AppItem> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dtas_more_apps_item, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int i) {
        // The item is captured as a final local, so the listener opens the link of the item bound
        // here; rebinding the holder replaces the listener.
        final AppItem app = apps.get(i);
        holder.name.setText(app.getAppName());
        // Glide loads the logo into the holder's ImageView, even when the link is empty.
        Glide.with(activity).load(app.getLogoLink()).into(holder.logo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link becomes an ACTION_VIEW intent, so whichever app handles that URI opens
                // it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getAppLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView name;

        public AppViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.appLogo);
            name = view.findViewById(R.id.appName);
        }
    }
}
