package app.core.main.shared.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_SplashActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The ads of every screen, with the ad unit ids that the splash loaded: Google's interstitial and
 * banner, and Audience Network's native ad.
 */
public class AdManager {

    private static AdManager instance;

    public InterstitialAd interstitialAd;

    public interface InterstitialCallback {
        void onComplete();
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadInterstitial(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(DTAS_SplashActivity.googleInterstitial);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the loaded interstitial and calls back when it closes. With none loaded, the callback
     * runs at once, so navigation never waits on an ad. Every caller passes placement 0.
     */
    public void showInterstitial(int placement, Activity activity, final InterstitialCallback callback) {
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            callback.onComplete();
            return;
        }
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                callback.onComplete();
            }
        });
        interstitialAd.show();
    }

    public void showBanner(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(DTAS_SplashActivity.googleBanner);
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Native ads come from Audience Network only and go into its NativeAdLayout; the FrameLayout
     * placeholder of Google's native ads stays empty.
     */
    public void showNativeAd(final Activity activity, FrameLayout placeholder, final NativeAdLayout container) {
        final NativeAd nativeAd = new NativeAd(activity, DTAS_SplashActivity.facebookNative);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                container.removeAllViews();
                container.addView(NativeAdView.render(activity, nativeAd));
            }
        });
        nativeAd.loadAd();
    }
}
