/*
 * Stand-in for the Google Mobile Ads SDK, which is an ad service and is not served here: loading
 * marks an empty ad as loaded, and showing it reports at once that the ad closed.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(final Context context) {
    }

    public void setAdUnitId(final String adUnitId) {
    }

    public void setAdListener(final AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        // Closes at once; real ads await the user.
        listener.onAdClosed();
    }
}
