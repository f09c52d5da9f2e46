package app.network;

import android.os.Handler;
import android.os.Looper;

import app.models.cricket.CricketResponse;
import app.models.football.FootballResponse;
import app.models.news.NewsResponse;
import app.models.team.TeamResponse;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit client of the match, news and team API.
 */
public class ApiClient {

    /**
     * The API's address: a setting that a run may point at another server before the first call.
     * A new client is built when it changes.
     */
    public static String baseUrl = "https://api.matches.example/";

    private static ApiClient instance;

    private final String url;
    private final Api api;

    public interface Api {
        @GET("cricket")
        Call<CricketResponse> getCricketMatches();

        @GET("football")
        Call<FootballResponse> getFootballMatches();

        @GET("news")
        Call<NewsResponse> getNews();

        @GET("teams/{gameId}")
        Call<TeamResponse> getTeams(@Path("gameId") int gameId);
    }

    private ApiClient(String url) {
        this.url = url;
        api = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks run on the main thread, where the fragments touch their views.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(Api.class);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null || !instance.url.equals(baseUrl)) {
            instance = new ApiClient(baseUrl);
        }
        return instance;
    }

    public Api getApi() {
        return api;
    }
}
