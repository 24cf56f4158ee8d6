// Stand-in for the Google Mobile Ads SDK. It serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Every load ends in onAdFailedToLoad with the no-fill code 3, posted to the main looper. The
 * listener is read when the post runs, so one cleared in the meantime gets no call.
 */
public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdListener.postNoFill(() -> listener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
