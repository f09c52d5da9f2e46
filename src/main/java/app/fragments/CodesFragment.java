/*
 * Shows a game's code text, taken from the hosting activity's intent, and loads a banner and a
 * native ad into the inflated layout. It is the second page of the game detail pager and, like the
 * other detail pages, reads its data from the activity intent rather than from fragment arguments.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bramedex.cricketfootballpredication.fantasyprediction.R;

import app.core.main.shared.ads.AdManager;

public class CodesFragment extends Fragment{


    public View rootView;

    public TextView codeText;

    public CodesFragment(){

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dtas_fragment_codes,container,false);


        codeText = rootView.findViewById(R.id.textView);

        // The activity must be started with an extras bundle; without a "gameCode" key the text
        // view keeps whatever text its layout sets.
        if (getActivity().getIntent().getExtras().containsKey("gameCode")) {
            String code = getActivity().getIntent().getExtras().getString("gameCode","");
            codeText.setText(code);
        }

        AdManager.getInstance().showBanner(getActivity(), rootView.findViewById(R.id.bannerAdView));
        AdManager.getInstance().showNativeAd(getActivity(), rootView.findViewById(R.id.fl_adplaceholder), rootView.findViewById(R.id.native_ad_container));

        return rootView;
    }
}
