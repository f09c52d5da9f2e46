/*
 * Shows the teams for one game as images in a vertical list. The game id comes from the hosting
 * activity's intent. It is parsed to an int for the getTeams request and also passed as the
 * original string to TeamImageAdapter. Nothing is cached, so each new view makes a fresh request,
 * and this fragment hides the spinner itself once data arrives.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramedex.cricketfootballpredication.fantasyprediction.R;
import com.github.ybq.android.spinkit.SpinKitView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.core.main.shared.ads.AdManager;
import app.models.team.TeamResponse;
import app.network.ApiClient;
import app.ui.adapters.TeamImageAdapter;

public class TeamFragment extends Fragment{

    public View rootView;
    public RecyclerView recyclerView;
    public SpinKitView progressBar;

    public String gameId;


    public TeamFragment(){

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dtas_fragment_team,container,false);

        AdManager.getInstance().showBanner(getActivity(), rootView.findViewById(R.id.bannerAdView));

        progressBar = rootView.findViewById(R.id.progress);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Without a "gameID" extra no request is made and the spinner is never hidden here.
        if (getActivity().getIntent().getExtras().containsKey("gameID")) {
            gameId = getActivity().getIntent().getExtras().getString("gameID","");

            // gameId must be a plain decimal integer, so "42" becomes 42; any other text makes
            // parseInt throw while the view is being created.
            ApiClient.getInstance().getApi().getTeams(Integer.parseInt(gameId)).enqueue(new Callback<TeamResponse>() {
                @Override
                public void onFailure(Call<TeamResponse> call, Throwable t) {

                }

                @SuppressLint("WrongConstant")
                @Override
                public void onResponse(Call<TeamResponse> call, Response<TeamResponse> response) {

                    if (response.body() != null) {

                        recyclerView.setAdapter(new TeamImageAdapter(getActivity(), response.body().getTeams(), gameId));
                        // INVISIBLE hides the spinner but keeps its layout space; a failed call or
                        // an empty body leaves it untouched.
                        progressBar.setVisibility(View.INVISIBLE);
                    }


                }
            });



        }

        return rootView;
    }
}
