/*
 * Follows the splash screen's chain of ad requests and the interstitial rule in AllInOneAdsUtils.
 * Facebook loads here end in an error, so the splash walks in order: Facebook interstitial, AdMob
 * native, Facebook native, AdMob interstitial, then the main screen. The steps helper turns which
 * of those fields are set, plus whether an activity was started, into a five-character string.
 * Further tests cover the FB_ADS setting, the custom banner on the main screen, and the
 * full-screen holder of a preloaded native ad. The last test covers how often showInterstitialAd
 * actually shows something.
 */
package com.zentavan.odiadictionary.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zentavan.odiadictionary.R;
import com.zentavan.odiadictionary.StandIns;
import com.zentavan.odiadictionary.customads.CustomAdsClass;
import com.zentavan.odiadictionary.customads.CustomAdsFullScreenActivity;
import com.zentavan.odiadictionary.customads.UtilSharePref;
import com.zentavan.odiadictionary.utils.AllInOneAdsUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The splash's chain of network ads and AllInOneAdsUtils' banner and interstitial. */
@RunWith(RobolectricTestRunner.class)
public class SplashChainTest {
    @Rule
    public StandIns standIns = new StandIns();

    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void reset() {
        // The preloaded ads are static on FullScreenHolderActivity and the interstitial list is
        // static on UtilSharePref. They are cleared before every test so one test's ad cannot
        // reach the next.
        FullScreenHolderActivity.preloadedAdmobAd = null;
        FullScreenHolderActivity.preloadedFbAd = null;
        UtilSharePref.fbAdsinterstitialAdList.clear();
    }

    /** The chain steps started (F, A, N, I) and the main screen opened (M). */
    private String steps(OdiSplashActivity splash) {
        // peekNextStartedActivity looks at the queue without removing the intent, so the first
        // test can still take the main-screen intent with getNextStartedActivity.
        return (splash.fbInterstitial != null ? "F" : "-") + (splash.admobNativeBuilder != null ? "A" : "-")
                + (splash.fbNativeAd != null ? "N" : "-") + (splash.admobInterstitial != null ? "I" : "-")
                + (app.peekNextStartedActivity() != null ? "M" : "-");
    }

    @Test
    public void eachFailedAdLeadsToTheNextStepAndTheLastToTheMainScreen() {
        // Only create is run, and main-looper tasks are then run singly, so every intermediate
        // state can be recorded.
        OdiSplashActivity splash = Robolectric.buildActivity(OdiSplashActivity.class).create().get();
        List<String> seen = new ArrayList<>(Arrays.asList(steps(splash)));
        // At most 200 tasks are run. A chain that never reaches the main screen therefore ends the
        // loop and fails on the comparison instead of hanging.
        for (int i = 0; i < 200 && !seen.get(seen.size() - 1).endsWith("M"); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            // A state is added only when it differs from the last one recorded, so tasks that
            // change nothing leave no entry.
            if (!steps(splash).equals(seen.get(seen.size() - 1))) {
                seen.add(steps(splash));
            }
        }
        // The exact list proves the order: each field is set one after another, and the main
        // screen opens last.
        assertEquals(Arrays.asList("F----", "FA---", "FAN--", "FANI-", "FANIM"), seen);
        assertEquals(OdiMainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withFacebookOffTheChainStopsAtTheFacebookNativeStep() {
        // The settings JSON text is edited and saved under SPONSERVALUE before the splash is
        // built, so the splash reads FB_ADS as false.
        standIns.ads.settings = standIns.ads.settings.replace("\"FB_ADS\": true", "\"FB_ADS\": false");
        UtilSharePref.setString(UtilSharePref.SPONSERVALUE, standIns.ads.settings);
        OdiSplashActivity splash = Robolectric.buildActivity(OdiSplashActivity.class).create().get();
        StandIns.idleUntil(() -> splash.fbNativeAd != null);
        // idle runs every pending task, so nothing scheduled later can still add a step after the
        // Facebook native one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("FAN--", steps(splash));
    }

    @Test
    public void theMainScreenBannerSlotShowsACustomAd() {
        Robolectric.buildActivity(OdiSplashActivity.class).setup();
        // Waits until the COUNT preference reads 3 and the splash has started its next screen.
        // Only then is the main screen opened through StandIns.open.
        StandIns.idleUntil(() -> UtilSharePref.getInt(UtilSharePref.COUNT) == 3 && app.peekNextStartedActivity() != null);
        Activity main = StandIns.open(app, OdiMainActivity.class);
        TextView title = main.findViewById(R.id.banner_container).findViewById(R.id.adTitle);
        assertTrue(title.getText().toString().startsWith("Stand-in "));
    }

    @Test
    public void theHolderShowsTheHeldAdAndCloses() {
        // The anonymous UnifiedNativeAd overrides only the headline and the body, which is enough
        // for the holder to set up and fill its headline view.
        FullScreenHolderActivity.preloadedAdmobAd = new UnifiedNativeAd() {
            public String getHeadline() {
                return "Held headline";
            }

            public String getBody() {
                return "Held body";
            }
        };
        Activity holder = Robolectric.buildActivity(FullScreenHolderActivity.class).setup().get();
        assertEquals("Held headline", ((TextView) holder.findViewById(R.id.ad_headline)).getText().toString());
        holder.findViewById(R.id.ad_close).performClick();
        assertTrue(holder.isFinishing());
        // Closing must clear the static field as well as finish, so the held ad is not shown
        // again.
        assertNull(FullScreenHolderActivity.preloadedAdmobAd);
        assertTrue("with no ad held it closes at once",
                Robolectric.buildActivity(FullScreenHolderActivity.class).setup().get().isFinishing());
    }

    @Test
    public void everyCountthInterstitialCallShowsAnAd() {
        // The ad settings are saved and copied into the model before any call, so the interstitial
        // logic runs under those settings.
        UtilSharePref.setString(UtilSharePref.SPONSERVALUE, standIns.ads.settings);
        CustomAdsClass.setModelToPrefValue();
        // A plain Activity is enough to host AllInOneAdsUtils.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AllInOneAdsUtils ads = new AllInOneAdsUtils(screen);
        ads.showInterstitialAd();
        ads.showInterstitialAd();
        // The first two calls start nothing, while the third starts the full-screen custom ad.
        assertNull(app.peekNextStartedActivity());
        ads.showInterstitialAd();
        assertEquals("the custom ad when none is held", CustomAdsFullScreenActivity.class.getName(),
                app.getNextStartedActivity().getComponent().getClassName());

        // With a Facebook interstitial held in the list, the next three calls reach a showing turn
        // again. That turn must use the held ad and remove it from the list instead of starting
        // the custom screen.
        UtilSharePref.fbAdsinterstitialAdList.add(new InterstitialAd(screen, "held"));
        for (int i = 0; i < 3; i++) {
            ads.showInterstitialAd();
        }
        assertTrue("a held interstitial is shown instead", UtilSharePref.fbAdsinterstitialAdList.isEmpty());
        assertNull(app.peekNextStartedActivity());
    }
}
