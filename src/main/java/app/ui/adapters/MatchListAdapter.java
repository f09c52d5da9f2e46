/*
 * Lists cricket matches as rows with two team logos, the pairing text, the date and the type, and
 * opens a match's detail screen when a row is tapped. Binding resolves each logo path to a full
 * address, loads it with Glide, and then hides the shared loading spinner. A tap first asks the
 * shared ad manager for an interstitial. Only its completion callback builds the detail Intent,
 * and after that this screen is closed.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_GameDetailActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.R;
import com.github.ybq.android.spinkit.SpinKitView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.main.shared.ads.AdManager;
import app.models.cricket.CricketMatch;

import java.util.List;

public class MatchListAdapter extends RecyclerView.Adapter<MatchListAdapter.MatchViewHolder> {

    public Activity activity;
    public List<CricketMatch> matches;
    /**
     * The hosting screen owns this spinner, and the adapter hides it once any row is bound; with
     * an empty list no bind happens, so it is never hidden here.
     */
    public SpinKitView loader;

    public MatchListAdapter(Activity activity, SpinKitView loader, List<CricketMatch> matches)
    {
        this.activity = activity;
        this.loader = loader;
        this.matches = matches;
    }

    @Override
    public MatchListAdapter.MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(activity).inflate(R.layout.dtas_cricket_football_list, parent, false);
        return new MatchViewHolder(view);
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(MatchViewHolder holder, final int i)
    {
        final CricketMatch match = matches.get(i);
        // Image paths are stored relative ("../.."), so they are resolved against the media host
        final String home = match.getFirstTeamImage().replace("../..", "https://media.example/assets/");
        // String.replace swaps every occurrence, so a path such as ../../logo.png becomes the host
        // prefix followed by /logo.png.
        final String away = match.getSecondTeamImage().replace("../..", "https://media.example/assets/");
        // Glide is tied to the activity, so its loads follow that activity's lifecycle. A recycled
        // logo view gets the new image in place of the old one.
        Glide.with(activity).load(home).into(holder.homeLogo);
        Glide.with(activity).load(away).into(holder.awayLogo);
        holder.versus.setText(match.getVersus());
        holder.date.setText(match.getDate());
        holder.type.setText(match.getType());

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdManager.getInstance().showInterstitial(0, activity, new AdManager.InterstitialCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(activity, DTAS_GameDetailActivity.class);
                        // Extras are passed by string key, so renaming a key here means renaming
                        // it wherever the detail screen reads it.
                        intent.putExtra("gameDescription", match.getDescription());
                        intent.putExtra("gameTeam", match.getTeam());
                        intent.putExtra("gameID", match.getId());
                        intent.putExtra("gameCode", match.getCode());

                        activity.startActivity(intent);
                        // Because the list screen is finished, the back button on the detail
                        // screen does not return to it.
                        activity.finish();
                    }
                });
            }
        });

        // Called on each bind, which changes nothing after the first one because the spinner is
        // already GONE.
        loader.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount()
    {
        return matches.size();
    }

    public class MatchViewHolder extends RecyclerView.ViewHolder
    {
        public TextView versus, date, type;
        public CircleImageView homeLogo, awayLogo;
        public LinearLayout container;

        public MatchViewHolder(View view)
        {
            super(view);
            versus = view.findViewById(R.id.txtVS);
            date = view.findViewById(R.id.txtDate);
            type = view.findViewById(R.id.txtType);
            homeLogo = view.findViewById(R.id.image1);
            awayLogo = view.findViewById(R.id.image2);
            container = view.findViewById(R.id.linearLayout);
        }
    }
}
