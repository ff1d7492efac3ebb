package de.melsatro.dailyhoroscope;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import de.melsatro.dailyhoroscope.fragments.Fragment_Text;

/**
 * The interstitial between the sign grid and the text screen: after the ad closes, or when none
 * is loaded, the text screen is shown and the next ad is loaded.
 */
public class Ads {

    // Google's public test unit for interstitials.
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    private final MainActivity activity;
    private final InterstitialAd interstitial;

    public Ads(final MainActivity activity) {
        this.activity = activity;
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(AD_UNIT_ID);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                showText();
            }
        });
        // Requests the first ad at once, so one can be ready by the first tap on a sign.
        load();
    }

    public void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            // With no ad loaded yet, the text screen opens straight away instead of waiting.
            showText();
        }
    }

    private void showText() {
        activity.showFragment(Fragment_Text.newInstance());
        // An ad shows only once, so the next is requested here, whether or not one was shown.
        load();
    }

    private void load() {
        interstitial.loadAd(new AdRequest.Builder().build());
    }
}
