/*
 * Shows team logos and names from a shared list, filtered to one team at bind time rather than
 * beforehand. The item count is the full list size, so filtered-out entries still take positions,
 * but their row container is set to GONE. Matching rows get fixed card margins, container margins
 * and inner padding, and then Glide loads the logo from a resolved address.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bramedex.cricketfootballpredication.fantasyprediction.R;

import app.models.team.TeamItem;

import java.util.List;

/**
 * Shows only the items whose team code equals teamCode. Other rows are hidden, also when a recycled
 * holder showed a team before.
 */
public class TeamImageAdapter extends RecyclerView.Adapter<TeamImageAdapter.TeamImageViewHolder> {
    public Context context;
    public List<TeamItem> items;
    /**
     * Compared with equals on each bind. A null value here throws NullPointerException, while a
     * null team code on an item only fails the match.
     */
    public String teamCode;

    public TeamImageAdapter(Context context, List<TeamItem> items, String teamCode)
    {
        this.context = context;
        this.items = items;
        this.teamCode = teamCode;
    }


    @Override
    public TeamImageAdapter.TeamImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates from the parent's context; the stored context is used only for Glide.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dtas_team_image_layout, parent, false);
        return new TeamImageViewHolder(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final TeamImageViewHolder holder, int i)
    {

        final TeamItem item = items.get(i);
        // Only items of the selected team are laid out and shown
        if(teamCode.equals(item.getTeamCode())) {

            ViewGroup.MarginLayoutParams cardParam = (ViewGroup.MarginLayoutParams) holder.card.getLayoutParams();
            // The values passed to setMargins and setPadding are pixels, not density-independent
            // units.
            cardParam.setMargins(10, 10, 10, 10);
            holder.card.requestLayout();

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.container.getLayoutParams();
            params.setMargins(7, 7, 7, 7);

            holder.innerContainer.setPadding(20, 20, 20, 20);

            // Visibility is set back to VISIBLE for matching items because a recycled holder may
            // have been hidden for an item that did not match.
            holder.container.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImage().replace("../..", "https://media.example/assets/")).into(holder.logo);
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(item.getName());
        } else {
            // Only the container is hidden; card margins and inner padding set for an earlier
            // matching item stay on the holder.
            holder.container.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public class TeamImageViewHolder extends RecyclerView.ViewHolder
    {

        public CardView card;
        public ImageView logo;
        public LinearLayout container;
        public LinearLayout innerContainer;

        public TextView label;

        public TeamImageViewHolder(View view)
        {
            super(view);
            logo = view.findViewById(R.id.imageView);
            label = view.findViewById(R.id.textView);
            container = view.findViewById(R.id.linearLayout);
            innerContainer = view.findViewById(R.id.innerLinearLayout);
            card = view.findViewById(R.id.crd);
        }
    }
}
