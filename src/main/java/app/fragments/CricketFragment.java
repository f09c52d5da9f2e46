/*
 * Lists cricket matches in a vertical RecyclerView, fetching them over the network once and
 * keeping them in a static list shared by every instance. onCreateView either starts loadMatches
 * or, when the list already holds items, builds the adapter straight from it. loadMatches fills
 * the list and builds the same adapter once the response arrives. The spinner view is handed to
 * MatchListAdapter and is not hidden here.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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

import app.models.cricket.CricketMatch;
import app.models.cricket.CricketResponse;
import app.network.ApiClient;
import app.ui.adapters.MatchListAdapter;

public class CricketFragment extends Fragment {


    public View rootView;
    public RecyclerView recyclerView;
    public SpinKitView progressBar;


    // Shared across instances; only fetched while still empty.
    public static List<CricketMatch> cricketMatches = new ArrayList<>();


    public CricketFragment() {

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dtas_fragment_cricket, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        progressBar = rootView.findViewById(R.id.progress);

        // An empty list is the only signal to fetch, so a response holding zero matches leaves it
        // empty and each new view asks again.
        if (cricketMatches.size() == 0) {
            loadMatches();
        } else {
            recyclerView.setAdapter(new MatchListAdapter(getActivity(), progressBar, cricketMatches));
        }

        return rootView;
    }


    public final void loadMatches() {
        // The callbacks run later on the main thread and read recyclerView and getActivity() from
        // this instance at that moment, not at the moment of the call.
        ApiClient.getInstance().getApi().getCricketMatches().enqueue(new Callback<CricketResponse>() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call<CricketResponse> call, Throwable t) {
                // A failure only shows the error text, while the fragment is still on its screen.
                // The cache stays empty, so the next view retries.
                if (isAdded()) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(Call<CricketResponse> call, Response<CricketResponse> response) {

                if (response.body() != null) {
                    // The static list is replaced rather than appended to, so any instance created
                    // afterwards reuses this response without a request.
                    cricketMatches = response.body().getMatches();
                    recyclerView.setAdapter(new MatchListAdapter(getActivity(), progressBar, cricketMatches));
                }

            }
        });
    }


}
