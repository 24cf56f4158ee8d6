package com.zentavan.odiadictionary.utils;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.zentavan.odiadictionary.customads.CustomAdsClass;
import com.zentavan.odiadictionary.customads.UtilSharePref;

/**
 * Ad helper for one screen. Banners are the app's own custom ads. Interstitials are Facebook ones
 * preloaded into UtilSharePref.fbAdsinterstitialAdList, with the custom full-screen ad as the
 * fallback.
 */
public class AllInOneAdsUtils {
    Activity activity;

    public AllInOneAdsUtils(Activity activity) {
        this.activity = activity;
    }

    public void showBannerAd(FrameLayout container) {
        loadBanner(container);
    }

    public void loadBanner(FrameLayout container) {
        CustomAdsClass.loadBannerAds(activity, container);
    }

    /**
     * Counts the calls in INTRESTIAL_CLICK. On every COUNT-th call the counter is reset and a held
     * Facebook interstitial is shown, or the custom full-screen ad when none is held. A COUNT of 0
     * or less shows nothing.
     */
    public void showInterstitialAd() {
        int clicks = UtilSharePref.getInt(UtilSharePref.INTRESTIAL_CLICK) + 1;
        UtilSharePref.setInt(UtilSharePref.INTRESTIAL_CLICK, clicks);
        int count = UtilSharePref.getInt(UtilSharePref.COUNT);
        if (count < 1 || clicks < count) {
            return;
        }
        UtilSharePref.setInt(UtilSharePref.INTRESTIAL_CLICK, 0);
        if (!UtilSharePref.fbAdsinterstitialAdList.isEmpty()) {
            UtilSharePref.fbAdsinterstitialAdList.remove(0).show();
        } else {
            CustomAdsClass.loadFullScreenAds(activity);
        }
    }

    /**
     * Loads a Facebook interstitial while FB_STATUS is on and holds it in the shared list once it
     * has loaded.
     */
    public void preloadInterstitialAds() {
        if (!UtilSharePref.getBoolean(UtilSharePref.FB_STATUS)) {
            return;
        }
        final InterstitialAd interstitialAd = new InterstitialAd(activity, UtilSharePref.getString(UtilSharePref.FB_INTRESTIAL_ID));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                UtilSharePref.fbAdsinterstitialAdList.add(interstitialAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    public void preloadNativeAds() {
        // Native ads are loaded only by the splash's own chain, which hands them to FullScreenHolderActivity.
    }

    public void preloadBannerAds() {
        // Banners are custom ads built on each screen from the stored settings; nothing is held.
    }

    public void preloadNativeBannerAds() {
        // The app has no native banner slot.
    }

    public void preloadRewardedAds() {
        // The app has no rewarded ad.
    }

    public void preloadCustomAds() {
        // The custom ads settings are fetched by CustomAdsClass.loadAdsSettings, which the splash calls.
    }
}
