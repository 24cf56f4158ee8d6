// Stand-in for the IronSource SDK. It serves no ad.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * The static SDK entry point. Every interstitial load ends in onInterstitialAdLoadFailed, posted
 * to the main looper; the listener is read when the post runs, so one cleared in the meantime gets
 * no call.
 */
public class IronSource {
    private static InterstitialListener listener;

    /** Empty, as when no advertising id is available. */
    public static String getAdvertiserId(Context context) {
        return "";
    }

    public static void setUserId(String userId) {
    }

    public static void init(Activity activity, String appKey) {
    }

    /** Null clears the listener. */
    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialAdLoadFailed(new IronSourceError("No ads to show"));
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial() {
    }

    public static void onPause(Activity activity) {
    }
}
