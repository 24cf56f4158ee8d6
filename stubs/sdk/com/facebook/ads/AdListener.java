// Stand-in for the Facebook Audience Network SDK. It serves no ad.
package com.facebook.ads;

/** The calls every ad type's listener gets. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
