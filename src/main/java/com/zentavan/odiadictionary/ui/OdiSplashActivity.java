/*
 * Decides what the user sees between launch and the main screen: it works through a chain of
 * full-screen ads from several networks and opens OdiMainActivity when one of them loads or the
 * last one fails, or at once when there is no network. The chain runs Facebook interstitial, then
 * AdMob native shown through FullScreenHolderActivity, then Facebook native shown the same way,
 * then AdMob interstitial, with ironSource as the last resort. Each step starts only from the
 * failure callback of the step before it. Loaded native ads are handed on through static fields of
 * FullScreenHolderActivity. The leftApp flag and onPause keep late callbacks from opening screens
 * after the user has gone.
 */
package com.zentavan.odiadictionary.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.zentavan.odiadictionary.R;
import com.zentavan.odiadictionary.customads.CustomAdsClass;
import com.zentavan.odiadictionary.customads.LogM;
import com.zentavan.odiadictionary.customads.UtilSharePref;
import com.zentavan.odiadictionary.utils.AllInOneAdsUtils;
import com.zentavan.odiadictionary.utils.NetworkChecker;
import com.zentavan.odiadictionary.utils.SplashPreferenceKeys;
import com.zentavan.odiadictionary.utils.PreferenceHelper;

import java.util.Timer;

public class OdiSplashActivity extends AppCompatActivity {
    PreferenceHelper prefs;

    AllInOneAdsUtils adsUtils;

    Boolean disable = false;
    Timer timer;

    /**
     * Created only on the last step of the chain, so a non-null value tells openMainActivity and
     * onPause that the AdMob interstitial step was reached.
     */
    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    InterstitialAd fbInterstitial;

    /**
     * Set to null in onPause, so a load callback that arrives later fails the identity check in
     * onAdLoaded.
     */
    NativeAd fbNativeAd;

    /**
     * Kept so that onPause can clear its listeners; null means no AdMob native request was built
     * or it has already been cleared.
     */
    AdLoader.Builder admobNativeBuilder;

    /**
     * Set by onUserLeaveHint and never reset; each load callback checks it, so an ad that finishes
     * after the user pressed Home neither opens the main screen nor shows itself.
     */
    boolean leftApp = false;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_splash);

        prefs = new PreferenceHelper(this);
        adsUtils = new AllInOneAdsUtils(this);


        CustomAdsClass.setAdsPreferences();
        CustomAdsClass.loadAdsSettings(OdiSplashActivity.this);
        // Marks the user as not ads-free on every launch, before any ad is requested.
        UtilSharePref.setBoolean(UtilSharePref.ISADS_FREE, false);

        // The count is read only to log it; the catch keeps a failed read from stopping startup.
        try {
            UtilSharePref.getInt(UtilSharePref.COUNT);
            Log.e("SPLASHN", UtilSharePref.getInt(UtilSharePref.COUNT) + " ::: ");
        } catch (Exception exception) {
        }


        boolean fullScreenAd = TextUtils.isEmpty(prefs.getStringPreference(SplashPreferenceKeys.splashFlag)) && (Boolean.parseBoolean(prefs.getStringPreference(SplashPreferenceKeys.splashFlag)));
        LogM.e("conditioncheck", fullScreenAd + "");

        // Offline, no ad is tried and the main screen opens directly; online, an exception while
        // starting the chain falls back to the same direct launch.
        if (NetworkChecker.isConnected(this)) {
            try {

                // Runs asynchronously, so ironSource is set up and starts loading while the
                // Facebook interstitial below is already in flight.
                fetchUserId();
                loadFbInterstitial();

            } catch (Exception exception) {
                startActivity(new Intent(this, OdiMainActivity.class));
                finish();
                exception.printStackTrace();
            }
        } else {
            startActivity(new Intent(this, OdiMainActivity.class));
            finish();
        }


        // These preloads run on both branches, even after finish() was called, so AllInOneAdsUtils
        // gets its load requests during launch whether or not the splash is already closing.
        adsUtils.preloadInterstitialAds();
        adsUtils.preloadNativeAds();
        adsUtils.preloadBannerAds();
        adsUtils.preloadNativeBannerAds();
        adsUtils.preloadRewardedAds();
        adsUtils.preloadCustomAds();

    }

    /**
     * First step of the chain: builds a Facebook interstitial for the FB_ID unit, attaches the
     * listener, starts the load and returns the object also held in fbInterstitial. A load error
     * hands control to loadAdmobNativeInterstitial; a successful load opens the main screen and
     * then shows the ad.
     */
    private InterstitialAd loadFbInterstitial() {
        LogM.e("SPLASHN", "loadFbInterstitialAdsSD");
        fbInterstitial = new InterstitialAd(this, UtilSharePref.getString(UtilSharePref.FB_ID));
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                LogM.e("SPLASHN", "loadfb interstitial loaded::Dismissed" + ad.getPlacementId());
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                LogM.e("SPLASHN", "loadfb onError " + ad.getPlacementId() + " ::: code" + adError.getErrorMessage());

                loadAdmobNativeInterstitial();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                if (!leftApp) {
                    // The main screen is started before show(), so the ad appears above it and
                    // closing the ad lands on OdiMainActivity rather than on the splash, which
                    // finish() has already closed.
                    openMainActivity();

                      if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                        fbInterstitial.show();
                        LogM.e("showInterstitial Show", "----- fbads");
                        LogM.e("showInterstitial Show", "----- fbads" + fbInterstitial);
                    }
                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        fbInterstitial.setAdListener(listener);

        // load the ad
        fbInterstitial.loadAd();

        return this.fbInterstitial;
    }

    /**
     * Reads the advertiser id in doInBackground, off the UI thread, then sets up ironSource back
     * on the UI thread in onPostExecute.
     */
    private void fetchUserId() {

        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return IronSource.getAdvertiserId(OdiSplashActivity.this);
            }

            @Override
            protected void onPostExecute(String userId) {
                // A null or empty id is replaced by a fixed literal, so ironSource always receives
                // a non-empty user id.
                if (TextUtils.isEmpty(userId)) {
                    userId = "userId";
                }
                LogM.e("SPLASH", "ads" + userId);
                // A failure in the ironSource setup is only logged; the rest of the chain goes on
                // without it.
                try {
                    initIronSource("YOUR_IRONSOURCE_APP_KEY", userId);
                    IronSource.setUserId(userId);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }.execute();
    }


    /**
     * Second step, reached from the Facebook interstitial error. It requests an AdMob native ad
     * for the ADMOB_NATIVE_INTER unit. On success it stores the ad in
     * FullScreenHolderActivity.preloadedAdmobAd, opens the main screen and launches
     * FullScreenHolderActivity on top of it. On failure it moves on to loadFbNativeInterstitial.
     */
    public void loadAdmobNativeInterstitial() {
        Log.e("SPLASHN ::: ", "Admob native inter -- " + UtilSharePref.getString(UtilSharePref.ADMOB_NATIVE_INTER));
        Log.e("SPLASHN Admob nativeIN", UtilSharePref.getString(UtilSharePref.ADMOB_NATIVE_INTER));
        //admob Ads
        admobNativeBuilder = new AdLoader.Builder(this, UtilSharePref.getString(UtilSharePref.ADMOB_NATIVE_INTER));

        AdLoader adLoader = admobNativeBuilder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        LogM.e("splash", "FullScreenHolderActivity.gadnativeads show done");
                        if (!leftApp) {

                            // The ad object is handed on through a static field rather than
                            // through the Intent.
                            FullScreenHolderActivity.preloadedAdmobAd = unifiedNativeAd;

                            openMainActivity();
                            if (FullScreenHolderActivity.preloadedAdmobAd != null) {
                                Intent intent = new Intent(OdiSplashActivity.this, FullScreenHolderActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                }).withAdListener(
                new AdListener() {
                    // The error code is not looked at; any failure moves the chain on.
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        loadFbNativeInterstitial();
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        adLoader.loadAd(new AdRequest.Builder().build());

        if (FullScreenHolderActivity.preloadedAdmobAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        }
    }

    /**
     * Third step: requests a Facebook native ad for the FB_NATIVE_INTER unit and, like the AdMob
     * native step, hands it to FullScreenHolderActivity on success. A load starts only when the
     * FB_STATUS flag is true and no Facebook native ad is already held. Otherwise the method
     * returns without loading, and no later step of the chain runs from here.
     */
    public void loadFbNativeInterstitial() {
        Log.e("SPLASHN ::: ", "FB native inter -- " + UtilSharePref.getString(UtilSharePref.FB_NATIVE_INTER));
        fbNativeAd = new NativeAd(this, UtilSharePref.getString(UtilSharePref.FB_NATIVE_INTER));

        AdSettings.addTestDevice("df637941-225e-4a94-bbb1-48b474542c25");
        AdSettings.addTestDevice("d77d08a8-383d-4c95-896a-8a6fb1b6e969");

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                LogM.e("FbNativeAds", "Native ad finished downloading all assets.");
            }

            // Always clears any held Facebook native ad; the AdMob ad is cleared and the next step
            // started only while the user is still in the app.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                FullScreenHolderActivity.preloadedFbAd = null;

                if (!leftApp) {
                    FullScreenHolderActivity.preloadedAdmobAd = null;
                    loadAdmobInterstitial();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // The identity check below ignores callbacks for any ad other than the current
                // fbNativeAd, including after onPause has set it to null.
                LogM.d("FbNativeAds", "loadOnlyFBNativeAdsforFullscreen Native ad is loaded and ready to be displayed!");

                // Native ad is loaded and ready to be displayed
                if (fbNativeAd != null && fbNativeAd == ad) {

                    if (!leftApp) {
                        FullScreenHolderActivity.preloadedFbAd = fbNativeAd;
                        openMainActivity();
                        if (FullScreenHolderActivity.preloadedFbAd != null) {
                            Intent intent = new Intent(OdiSplashActivity.this, FullScreenHolderActivity.class);
                            startActivity(intent);

                            LogM.e("SPLASHN", "FB SHOW :: ");
                        }
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                LogM.d("FbNativeAds", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                LogM.d("FbNativeAds", "loadOnlyFBNativeAdsforFullscreen Native ad impression LogMged!");
            }
        };
        fbNativeAd.setAdListener(nativeAdListener);

        if (UtilSharePref.getBoolean(UtilSharePref.FB_STATUS)) {
            if(FullScreenHolderActivity.preloadedFbAd == null) {
                fbNativeAd.loadAd();
                return;
            }
        }

    }

    /**
     * Shared exit, used by every success path and by the AdMob interstitial failure. It stops the
     * timer and detaches the AdMob interstitial listener so that listener cannot fire again. It
     * then starts OdiMainActivity and finishes the splash. Callers that show an ad call this
     * first, so the ad sits above the new main screen.
     */
    public void openMainActivity() {
        LogM.e("SPLASH", "SPLASH startSimpleActivity");

         if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // finishAffinity closes this activity and those below it in the task with the same
        // affinity; OdiMainActivity, started afterwards below, is not affected.
        if (admobInterstitial != null) {
            admobInterstitial.setAdListener(null);
            finishAffinity();
        }

        Intent intent = new Intent(OdiSplashActivity.this, OdiMainActivity.class);
        startActivity(intent);
        finish();
    }





    @Override
    protected void onDestroy() {
         super.onDestroy();
    }

    /**
     * Detaches every ad listener that was set, so no callback can start activities once the splash
     * is paused. Each branch that finds an ad object also calls finishAffinity to close the
     * splash.
     */
    @Override
    protected void onPause() {

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        IronSource.onPause(this);
        IronSource.setInterstitialListener(null);

        if (admobInterstitial != null) {
            admobInterstitial.setAdListener(null);
            finishAffinity();
        }
        if (fbInterstitial != null) {
            fbInterstitial.setAdListener(null);
            finishAffinity();
        }

        // Clearing the builder's listeners and setting it to null also makes a second onPause skip
        // this branch.
        if (admobNativeBuilder != null) {
            LogM.e("admobbuilder", "inside method pause :: " + admobNativeBuilder);
            admobNativeBuilder.forUnifiedNativeAd(null);
            admobNativeBuilder.withAdListener(null);
            admobNativeBuilder = null;
            finishAffinity();

            LogM.e("admobbuilder", "finishAffinity");

        }
        if (fbNativeAd != null) {
            fbNativeAd.setAdListener(null);
            fbNativeAd = null;
            finishAffinity();
        }


        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Android calls this when the user leaves, for example with Home, but not when this activity
     * starts another one itself; from then on every ad callback skips opening screens.
     */
    @Override
    protected void onUserLeaveHint() {
        LogM.e("splash", "userLeavehint :: " + leftApp);
        leftApp = true;
        super.onUserLeaveHint();
    }

    /**
     * Fourth step: builds a fresh AdMob interstitial for ADMOB_INTRESTIAL_ID and loads it only
     * when the ADMOB_STATUS flag is true. A successful load opens the main screen and then shows
     * the ad. A failure opens the main screen and shows the ironSource interstitial if one is
     * ready.
     */
    public void loadAdmobInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("93144887D9769B37FFBD5CF9ED6621BD")
                .addTestDevice("BB8BAA4B4033A96BB45A0F6DC7CDD8FA")
                .build();


        // createAdmobInterstitial attaches an empty listener, which the one set below replaces, so
        // only this listener's callbacks run.
        admobInterstitial = createAdmobInterstitial();
        LogM.e("SPLASHN", "... ADMOB init is loaded?::: " + admobInterstitial.isLoaded());

        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                LogM.e("SPLASHN", "ADMOB ON ERROR ::: " + errorCode);
                // The main screen opens before ironSource is checked, so the user reaches it even
                // when no ironSource ad is ready.
                OdiSplashActivity.this.openMainActivity();

                //Show iron source
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                    LogM.e("splash", "loadOnlyFBNativeSplashAdsforFullscreen  IronSource.showInterstitial ? "
                            + IronSource.isInterstitialReady());
                }

            }

            @Override
            public void onAdLoaded() {
                if (!leftApp) {

                    openMainActivity();
                    if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                        admobInterstitial.show();
                        LogM.e("showInterstitial Show", "----- admob");
                        LogM.e("showInterstitial Show", "----- admob" + admobInterstitial);
                    }
                }
            }
        });

        if (UtilSharePref.getBoolean(UtilSharePref.ADMOB_STATUS)) {
            admobInterstitial.loadAd(adRequest);
        }

    }

    private com.google.android.gms.ads.InterstitialAd createAdmobInterstitial() {

        com.google.android.gms.ads.InterstitialAd interstitial = new com.google.android.gms.ads.InterstitialAd(this);

        interstitial.setAdUnitId(UtilSharePref.getString(UtilSharePref.ADMOB_INTRESTIAL_ID));
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {}
        });

        return interstitial;
    }



    /**
     * Sets client-side callbacks and the user id before init, then registers a listener and starts
     * loading an interstitial. Nothing here shows the ad; it is shown only from the AdMob
     * interstitial failure path. onPause clears this listener.
     */
    private void initIronSource(String enterpriseKey, String uId) {


        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        IronSource.setUserId(uId);

        IronSource.init(this, enterpriseKey);
        IronSource.setInterstitialListener(new InterstitialListener() {

            @Override
            public void onInterstitialAdReady() {
                // Invoked when the interstitial ad is ready
                LogM.e("SPLASH", "IRONSOURCE Splash onInterstitialAdReady");
                // Shows a toast each time an ironSource interstitial becomes ready, as well as
                // logging it.
                LogM.showToast(OdiSplashActivity.this, "onInterstitialAdReady");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {

            }

            @Override
            public void onInterstitialAdClosed() {
                //   Invoked when the interstitial ad closed
                LogM.e("SPLASH", "Splash onInterstitialAdClosed");
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                //   Invoked when the interstitial ad failed to show
                // the error provides the reason for the show failure.
                LogM.e("SPLASH", "IRONSRC onInterstitialAdShowFailed" + error.getErrorMessage());

                LogM.showToast(OdiSplashActivity.this, "Ads is Failed" + error.getErrorMessage());


            }

            @Override
            public void onInterstitialAdClicked() {
                // Invoked when end user clicked on the interstitial ad.
                LogM.e("SPLASH", "onInterstitialAdClicked");
            }

            @Override
            public void onInterstitialAdOpened() {
                // Invoked when the interstitial ad opened.
                LogM.e("SPLASH", "Splash onInterstitialAdOpened");
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                // Invoked when the interstitial ad was shown.
                LogM.e("SPLASH", "onInterstitialAdShowSucceeded");

            }


        });
        IronSource.loadInterstitial();
    }
}
