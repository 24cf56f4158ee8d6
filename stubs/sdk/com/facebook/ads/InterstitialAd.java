// Stand-in for the Facebook Audience Network SDK. It serves no ad.
package com.facebook.ads;

import android.content.Context;

/** Every load ends in onError (see NoFillAd), so no ad is ever loaded or shown. */
public class InterstitialAd extends NoFillAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
