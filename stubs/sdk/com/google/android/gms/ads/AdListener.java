// Stand-in for the Google Mobile Ads SDK. It serves no ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    /**
     * Posts onAdFailedToLoad with the no-fill code 3 to the main looper, to the listener the
     * source gives when the post runs; none if it gives null.
     */
    static void postNoFill(final Supplier<AdListener> source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = source.get();
                if (listener != null) {
                    listener.onAdFailedToLoad(3);
                }
            }
        });
    }
}
