package com.zentavan.odiadictionary.customads;

import static com.zentavan.odiadictionary.customads.CustomAdsClass.*;
import static com.zentavan.odiadictionary.customads.UtilSharePref.*;
import static com.zentavan.odiadictionary.utils.ApiConfig.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zentavan.odiadictionary.R;
import com.zentavan.odiadictionary.StandIns;
import com.zentavan.odiadictionary.ui.OdiSplashActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;

/** The app's own ads, their settings from the ads backend, and their dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CustomAdsTest {
    @Rule
    public StandIns standIns = new StandIns();

    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    /** The stand-in's reply with the given status and only its first apps. */
    private JSONObject reply(String status, int apps) throws Exception {
        JSONObject reply = new JSONObject(standIns.ads.settings).put("status", status);
        JSONArray list = reply.getJSONObject("data").getJSONArray("custom_ads_app_list");
        while (list.length() > apps) {
            list.remove(apps);
        }
        return reply;
    }

    private AdSettingsResponce.CustomAdsAppListItem app(String name) {
        return new Gson().fromJson(standIns.ads.settings, AdSettingsResponce.class).getData().getCustomAdsAppList()
                .stream().filter(item -> item.getAppName().equals(name)).findFirst().get();
    }

    /** The call to action an app's ad shows, by its type. */
    private String label(String name) {
        return app(name).getApp_type().equals("web") ? "Learn More" : "Install Now";
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A row of an app list, bound as the list binds it. */
    private static View row(View parent, int list, int position) {
        RecyclerView view = parent.findViewById(list);
        RecyclerView.ViewHolder holder = view.getAdapter().createViewHolder(view, 0);
        view.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Containers filled by the four loaders. */
    private FrameLayout[] load() {
        FrameLayout[] slots = {new FrameLayout(screen), new FrameLayout(screen), new FrameLayout(screen), new FrameLayout(screen)};
        loadBannerAds(screen, slots[0]);
        loadNativeAds(screen, slots[1]);
        loadOfferBanner(screen, slots[2]);
        loadOfferHorizontalAds(screen, slots[3]);
        return slots;
    }

    @Test
    public void theSplashStoresTheFetchedSettings() {
        standIns.ads.settings = standIns.ads.settings.replace("\"app_version_code\": \"8\"", "\"app_version_code\": \"10\"");
        Robolectric.buildActivity(OdiSplashActivity.class).setup();
        assertTrue(StandIns.idleUntil(() -> getInt(COUNT) == 3));
        assertEquals("12", getString(APP_ID));
        assertEquals("10", getString(APP_VERSION));
        assertTrue(getBoolean(ADMOB_STATUS) && getBoolean(FB_STATUS) && !getBoolean(INMOBI_STATUS));
        assertEquals("stand-in-admob-banner", getString(ADMOB_BANNER_ID));
        assertEquals("stand-in-fb-interstitial", getString(FB_INTRESTIAL_ID));
        assertEquals("https://play.google.com/store/apps/developer?id=Stand-in+Developer", getString(MORE_APP));
        assertEquals("https://www.example.com/privacy", getString(PRIVACY_POLICY));
    }

    @Test
    public void theMappingAndTheStatusBranches() throws Exception {
        setString(ADMOB_BANNER_ID, "kept");
        JSONObject reply = reply("1", 3);
        reply.getJSONObject("data").put("GAN_ADS", false).put("app_data", "many");
        setString(SPONSERVALUE, reply.toString());
        setModelToPrefValue();
        assertEquals("a network that is off keeps its ids", "kept", getString(ADMOB_BANNER_ID));
        assertEquals(5, getInt(COUNT));

        setString(APP_ID, "kept");
        setString(SPONSERVALUE, reply("0", 3).toString());
        setModelToPrefValue();
        setAdsPreferences();
        setString(SPONSERVALUE, "");
        setAdsPreferences();
        assertEquals("kept", getString(APP_ID));

        setString(SPONSERVALUE, "0");
        setAdsPreferences();
        assertEquals(fbInterstitialPlacementId, getString(FB_INTRESTIAL_ID));
        assertEquals(fbInterstitialPlacementId, getString(FB_ID));
        assertEquals(fbBannerPlacementId, getString(FB_BANNER_ID));
        assertEquals(fbRectBannerPlacementId, getString(FB_RACT_BANNER));
        assertEquals(fbNativeBannerPlacementId, getString(FB_BANNER_NATIVE_ID));
        assertEquals(fbNativePlacementId, getString(FB_NATIVE_ID));
    }

    @Test
    public void loadersFillTheirContainersAndATapOpensTheLinkAndCountsAHit() {
        loadAdsSettings(screen);
        StandIns.idleUntil(() -> getString(SPONSERVALUE).startsWith("{"));
        FrameLayout[] slots = load();
        for (FrameLayout single : Arrays.asList(slots[0], slots[1])) {
            assertEquals(label(text(single, R.id.adTitle)), text(single, R.id.adCallLink));
        }
        for (FrameLayout list : Arrays.asList(slots[2], slots[3])) {
            assertEquals(3, ((RecyclerView) list.findViewById(R.id.recycle_app)).getAdapter().getItemCount());
            assertEquals("Install Now", text(row(list, R.id.recycle_app, 0), R.id.ad_install));
            assertEquals("Learn More", text(row(list, R.id.recycle_app, 2), R.id.ad_install));
        }

        AdSettingsResponce.CustomAdsAppListItem shown = app(text(slots[0], R.id.adTitle));
        slots[0].findViewById(R.id.adCallLink).performClick();
        Intent open = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(shown.getAppLink(), open.getDataString());
        row(slots[2], R.id.recycle_app, 2).performClick();
        assertEquals("https://www.example.com/recipes", app.getNextStartedActivity().getDataString());
        assertTrue(StandIns.idleUntil(() -> standIns.ads.hits.size() == 2));
        assertEquals(new HashSet<>(Arrays.asList("12/" + shown.getAppId(), "12/103")),
                standIns.ads.hits.stream().map(hit -> hit[0] + "/" + hit[1]).collect(Collectors.toSet()));

        standIns.ads.failWith = 500;
        slots[0].findViewById(R.id.adCallLink).performClick();
        row(slots[2], R.id.recycle_app, 2).performClick();
        assertTrue("an error status on a hit report is only logged", StandIns.idleUntil(() -> logged("request", "::null") && logged("response", "null")));
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void statusZeroLeavesTheContainersAndAnEmptyListHidesThem() throws Exception {
        setString(SPONSERVALUE, reply("0", 3).toString());
        FrameLayout[] slots = load();
        for (FrameLayout slot : Arrays.asList(slots[0], slots[1], slots[3])) {
            assertEquals(0, slot.getChildCount());
            assertEquals(View.VISIBLE, slot.getVisibility());
        }
        setString(SPONSERVALUE, reply("1", 0).toString());
        for (FrameLayout slot : load()) {
            assertEquals(View.GONE, slot.getVisibility());
        }
    }

    @Test
    public void fullScreenAdFeaturesOneAppListsTheOthersAndNeedsTwo() throws Exception {
        setString(SPONSERVALUE, standIns.ads.settings);
        Activity full = Robolectric.buildActivity(CustomAdsFullScreenActivity.class).setup().get();
        View root = full.getWindow().getDecorView();
        assertEquals(label(text(root, R.id.ad_text)), text(root, R.id.ad_install));
        assertEquals(2, ((RecyclerView) root.findViewById(R.id.ad_recycler_view)).getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            View listed = row(root, R.id.ad_recycler_view, i);
            assertFalse(text(root, R.id.ad_text).equals(text(listed, R.id.ad_text)));
            assertEquals(label(text(listed, R.id.ad_text)), text(listed, R.id.ad_install));
        }
        assertFalse(full.isFinishing());
        View tapped = row(root, R.id.ad_recycler_view, 0);
        tapped.performClick();
        assertEquals(app(text(tapped, R.id.ad_text)).getAppLink(), app.getNextStartedActivity().getDataString());
        assertTrue(StandIns.idleUntil(() -> standIns.ads.hits.size() == 1));
        assertEquals("12/" + app(text(tapped, R.id.ad_text)).getAppId(), standIns.ads.hits.get(0)[0] + "/" + standIns.ads.hits.get(0)[1]);
        standIns.ads.failWith = 500;
        tapped.performClick();
        assertTrue(StandIns.idleUntil(() -> logged("response", "null")));

        setString(SPONSERVALUE, reply("1", 1).toString());
        assertTrue(Robolectric.buildActivity(CustomAdsFullScreenActivity.class).setup().get().isFinishing());
    }

    @Test
    public void withNoConnectionTheInternetDialogShows() {
        ShadowConnectivityManager net = shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE));
        net.setActiveNetworkInfo(null);
        net.setDefaultNetworkActive(false);
        Robolectric.buildActivity(OdiSplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.no_internet_message), text(dialog.getWindow().getDecorView(), R.id.tvMessage));
    }

    @Test
    public void aStoredVersionAboveEightShowsTheUpdateDialog() {
        setString(APP_VERSION, "8");
        checkVersionCode(screen);
        assertNull(ShadowDialog.getLatestDialog());
        setString(APP_VERSION, "9");
        checkVersionCode(screen);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvMessage).contains("Added Some more words"));
    }

    @Test
    public void fifteenthFeedbackCheckShowsTheRatingPopupAndAboveFourOpensTheLink() {
        setString(APP_LINK, "https://example.com/app");
        for (int i = 1; i <= 30; i++) {
            checkFeedback(screen);
            assertEquals(i / 15, ShadowDialog.getShownDialogs().size());
            if (i % 15 == 0) {
                Dialog rate = ShadowDialog.getLatestDialog();
                ((RatingBar) rate.findViewById(R.id.ratingbar)).setRating(i == 15 ? 4f : 4.5f);
                rate.findViewById(R.id.post).performClick();
            }
        }
        assertEquals("https://example.com/app", app.getNextStartedActivity().getDataString());
        assertNull("a rating of 4 opens nothing", app.getNextStartedActivity());
    }
}
