/* Stand-in for the Google Mobile Ads SDK: the callback that InterstitialAd reports to. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
