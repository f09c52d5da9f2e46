/*
 * Lists upcoming football matches through UpcomingMatchAdapter, using the same fetch-once pattern
 * as the cricket page. A static list is shared by all instances, and a request is made only while
 * that list is empty. The adapter is built either at view creation from the cached list or in the
 * response callback. The spinner is passed to the adapter and is not hidden here.
 */
package app.fragments;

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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.models.football.FootballMatch;
import app.models.football.FootballResponse;
import app.network.ApiClient;
import app.ui.adapters.UpcomingMatchAdapter;

public class FootballFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public SpinKitView progressBar;

    // Shared across instances; only fetched while still empty.
    public static List<FootballMatch> footballMatches = new ArrayList<>();

    public FootballFragment(){

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dtas_fragment_football,container,false);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        progressBar = rootView.findViewById(R.id.progress);

        // Zero items, whether nothing was fetched yet or the fetch returned an empty result,
        // triggers a new request.
        if (footballMatches.size() == 0) {
            loadMatches();
        } else {
            recyclerView.setAdapter(new UpcomingMatchAdapter(getActivity(), progressBar, footballMatches));
        }

        return rootView;
    }


    public final void loadMatches() {
        ApiClient.getInstance().getApi().getFootballMatches().enqueue(new Callback<FootballResponse>() {
            // A failed request changes nothing here: the list stays empty and the spinner is left
            // as it was, so reopening the page retries.
            @Override
            public void onFailure(Call<FootballResponse> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<FootballResponse> call, Response<FootballResponse> response) {
                if (response.body() != null) {
                    // Replacing the static reference lets later instances reuse this result.
                    footballMatches = response.body().getMatches();

                    recyclerView.setAdapter(new UpcomingMatchAdapter(getActivity(), progressBar, footballMatches));

                }

            }
        });
    }



}
