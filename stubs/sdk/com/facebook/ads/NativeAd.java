// Stand-in for the Facebook Audience Network SDK. It serves no ad.
package com.facebook.ads;

import android.content.Context;

/** Every load ends in onError (see NoFillAd). With no ad, the text getters return null. */
public class NativeAd extends NoFillAd<NativeAdListener> {

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public String getAdHeadline() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }
}
