// Stand-in for the Facebook Audience Network SDK. It serves no ad.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Every load ends in onError, posted to the main looper. The listener is read when the post runs,
 * so one cleared in the meantime gets no call.
 */
abstract class NoFillAd<L extends AdListener> implements Ad {
    private final String placementId;
    private L listener;

    NoFillAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(NoFillAd.this, new AdError("No fill"));
                }
            }
        });
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }
}
