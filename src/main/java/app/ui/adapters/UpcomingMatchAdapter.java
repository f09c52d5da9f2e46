/*
 * Lists football matches in the same row layout the cricket match list uses, with two logos, the
 * pairing text, the date and the type in each row. Each bind resolves both logo paths, loads them
 * with Glide, and hides the host's spinner. Tapping a row requests an interstitial from the shared
 * ad manager. Its completion callback then opens the game detail screen with the match's
 * description, team, id and code, and finishes this screen.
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
import app.models.football.FootballMatch;

import java.util.List;

public class UpcomingMatchAdapter extends RecyclerView.Adapter<UpcomingMatchAdapter.UpcomingMatchViewHolder> {

    public Activity activity;
    public List<FootballMatch> matches;
    /**
     * The hosting screen owns this spinner, and this class only ever hides it, so showing it again
     * for a reload is up to the host.
     */
    public SpinKitView loader;

    public UpcomingMatchAdapter(Activity activity, SpinKitView loader, List<FootballMatch> matches)
    {
        this.activity = activity;
        this.loader = loader;
        this.matches = matches;
    }

    @Override
    public UpcomingMatchAdapter.UpcomingMatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated from the activity rather than the parent's context; attachToRoot is false
        // because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.dtas_cricket_football_list, parent, false);
        return new UpcomingMatchViewHolder(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(UpcomingMatchViewHolder holder, final int i)
    {
        final FootballMatch match = matches.get(i);
        // Image paths are stored relative ("../.."), so they are resolved against the media host
        final String home = match.getFirstTeamImage().replace("../..", "https://media.example/assets/");
        // Both paths go through the same replacement, so a path without ../.. is loaded exactly as
        // stored.
        final String away = match.getSecondTeamImage().replace("../..", "https://media.example/assets/");
        Glide.with(activity).load(home).into(holder.homeLogo);
        Glide.with(activity).load(away).into(holder.awayLogo);

        holder.versus.setText(match.getVersus());
        holder.date.setText(match.getDate());
        holder.type.setText(match.getType());

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The detail Intent is built only in onComplete, so if the ad manager never calls
                // back, the tap opens nothing.
                AdManager.getInstance().showInterstitial(0, activity, new AdManager.InterstitialCallback() {
                    @Override
                    public void onComplete() {

                        // Uses the same extra keys and target as the cricket list, so the detail
                        // screen receives both kinds of match through one set of keys.
                        Intent intent = new Intent(activity, DTAS_GameDetailActivity.class);
                        intent.putExtra("gameDescription", match.getDescription());
                        intent.putExtra("gameTeam", match.getTeam());
                        intent.putExtra("gameID", match.getId());
                        intent.putExtra("gameCode", match.getCode());

                        activity.startActivity(intent);
                        // Finished right after the detail screen starts, so this list leaves the
                        // back stack.
                        activity.finish();
                    }
                });


            }
        });

        loader.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount()
    {
        return matches.size();
    }

    public class UpcomingMatchViewHolder extends RecyclerView.ViewHolder
    {
        public TextView versus, date, type;
        public CircleImageView homeLogo, awayLogo;
        public LinearLayout container;

        public UpcomingMatchViewHolder(View view)
        {
            super(view);
            this.versus = view.findViewById(R.id.txtVS);
            this.date = view.findViewById(R.id.txtDate);
            this.type = view.findViewById(R.id.txtType);
            this.homeLogo = view.findViewById(R.id.image1);
            this.awayLogo = view.findViewById(R.id.image2);
            this.container = view.findViewById(R.id.linearLayout);
        }
    }
}
