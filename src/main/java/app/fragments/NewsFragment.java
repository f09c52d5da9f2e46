/*
 * Shows news items in a vertical list backed by NewsAdapter. The items are fetched with getNews
 * and kept in a static list, so every later instance of the page skips the request. onCreateView
 * chooses between fetching and reusing by the list's size. loadNews replaces the list and sets the
 * adapter once a response with a body arrives.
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

import app.models.news.NewsItem;
import app.models.news.NewsResponse;
import app.network.ApiClient;
import app.ui.adapters.NewsAdapter;

public class NewsFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public SpinKitView progressBar;

    // Shared across instances; only fetched while still empty.
    public static List<NewsItem> newsItems = new ArrayList<>();

    public NewsFragment(){

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dtas_fragment_news,container,false);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        progressBar = rootView.findViewById(R.id.progress);

        // Cached items are reused whenever any exist, for example after swiping back to this page;
        // an empty list, from no fetch yet or from an empty reply, sends a new request.
        if (newsItems.size() == 0) {
            loadNews();
        } else {
            recyclerView.setAdapter(new NewsAdapter(getActivity(), progressBar, newsItems));
        }

        return rootView;
    }


    public final void loadNews() {
        ApiClient.getInstance().getApi().getNews().enqueue(new Callback<NewsResponse>() {
            // Failures are dropped, which leaves the cache empty so the next view retries.
            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {

                // A response without a body, such as one with an HTTP error status, leaves both
                // the list and the screen unchanged.
                if (response.body() != null) {
                    newsItems = response.body().getNews();
                    recyclerView.setAdapter(new NewsAdapter(getActivity(), progressBar, newsItems));
                }

            }
        });
    }



}
