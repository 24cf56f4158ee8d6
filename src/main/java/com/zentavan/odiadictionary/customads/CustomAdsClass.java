/*
 * Fetches ad and app settings from a remote service, caches the raw JSON reply in shared
 * preferences under SPONSERVALUE, and draws house ads from that cache. loadAdsSettings posts the
 * package name and publisher id. On success, setModelToPrefValue spreads the reply into separate
 * keys: version, links, exit and update flags, and ad-network ids. setAdsPreferences is the
 * fallback path. The banner, native, offer and full-screen loaders each re-read the cached JSON
 * and stop early on a status of "0". They then pick one entry, or list all entries, from the
 * custom ad app list, and wire clicks to setHitCount and to either launching the installed app or
 * opening its link. checkVersionCode compares a fixed code against the cached APP_VERSION, so
 * settings must be stored before it can show anything.
 */
package com.zentavan.odiadictionary.customads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zentavan.odiadictionary.R;
import com.zentavan.odiadictionary.utils.ApiConfig;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and share state only through UtilSharePref keys, so any method can be
 * called from any screen once a Context is available.
 */
public class CustomAdsClass {

    /**
     * Number of checkFeedback calls after which the rating dialog appears. checkFeedback compares
     * the counter for exact equality with this value.
     */
    public static int RATE_COUNTER_POPUP = 15;
    /**
     * Sent as publisher_id in the ad settings request body.
     */
    public static String PUBLISHER_ID = "35";
    /**
     * Call-to-action label for an app that is not installed. The click listeners compare the
     * label's text with ANDROID_ENGAGAUGE to decide whether to launch or open a link, so these
     * strings are both display text and markers.
     */
    public static String ANDROID = "Install Now";
    /**
     * Label shown when the advertised package is already installed. Clicking a view with this
     * label launches the app rather than opening its link.
     */
    public static String ANDROID_ENGAGAUGE = "Open App";
    /**
     * Label for ads whose app_type is "web" in any letter case.
     */
    public static String WEB = "Learn More";

    /**
     * Treats uri as a package name. It returns true when PackageManager finds package info for it
     * and false when NameNotFoundException is thrown.
     */
    public static boolean appInstalledOrNot(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Opens the APP_LINK stored by setModelToPrefValue or setAdsPreferences with an ACTION_VIEW
     * intent. Both the feedback and the version dialogs use it.
     */
    public static void checkAppUpdate(Context context) {
        String url = UtilSharePref.getString(UtilSharePref.APP_LINK);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }

    /**
     * Counts one call, saves the new count, and shows the rating popup when the count reaches
     * RATE_COUNTER_POPUP. For example, a stored 14 becomes 15, the popup shows and the counter is
     * reset to 0. Stored counts below 15 only increment.
     */
    public static void checkFeedback(Context context) {
        int rate_count = UtilSharePref.getInt(UtilSharePref.RATE_COUNTER) + 1;
        UtilSharePref.setInt(UtilSharePref.RATE_COUNTER, rate_count);
        Log.e("DAILOG", "CHECK FEEDBACK" + rate_count);
        // Reads the counter back from preferences rather than using rate_count, so the comparison
        // uses whatever was just saved.
        if (RATE_COUNTER_POPUP == UtilSharePref.getInt(UtilSharePref.RATE_COUNTER)) {
            showFeedbackPopup(context);
            // The reset runs right after show() returns, not when the dialog closes, so counting
            // starts again at once.
            UtilSharePref.setInt(UtilSharePref.RATE_COUNTER, 0);
        }
    }

    /**
     * Returns true only when some network is connected and no VPN-style interface is up. Both
     * failing cases, VPN active or no connection, show the same dialog and return false.
     */
    public static boolean checkInternetVPNConnectionDailog(Context context) {
        if (isConnectingToInternet(context) && checkVPN()) {
            showInternetConnectionDailog(context);
            return false;
        } else if (!isConnectingToInternet(context)) {
            showInternetConnectionDailog(context);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Walks every network interface and returns true as soon as an interface name contains tun,
     * ppp or pptp. A SocketException is printed and treated as no VPN.
     */
    public static boolean checkVPN() {
        try {
            List niList = Collections.list(NetworkInterface.getNetworkInterfaces());
            // iface keeps the name of the most recent interface seen as up. The name test runs on
            // every pass, so an interface that is down is tested under that earlier name.
            String iface = "";
            for (Iterator it = niList.iterator(); it.hasNext();) {
                NetworkInterface intf = (NetworkInterface) it.next();

                if (intf.isUp()) {
                    iface = intf.getName();
                }
                // PPP is for pppoe, while tun is for openvpn
                if (iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
                    return true;
                }
            }
        } catch (SocketException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * Compares the built-in version code 8 with the cached APP_VERSION string. For example, a
     * cached "9" gives 8 < 9 and the update dialog appears, while "8" shows nothing.
     */
    public static void checkVersionCode(Context context) {
        String app_version = UtilSharePref.getString(UtilSharePref.APP_VERSION);
        // An empty or non-numeric APP_VERSION makes Integer.parseInt throw. The catch logs it and
        // no dialog is shown.
        try {
            int versionCode = 8;
            Log.d("check_version", "" + app_version + "::" + versionCode + " :: " + (versionCode < Integer.parseInt(app_version)));
            if (versionCode < Integer.parseInt(app_version)) {
                showVersionUpdateDailog(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the feedback counter advances on every call whether or not the
        // version check succeeded.
        checkFeedback(context);
    }

    /**
     * Returns true if any network reported by getAllNetworkInfo is in the CONNECTED state. A null
     * service or a null array gives false.
     */
    public static boolean isConnectingToInternet(Context _context) {
        ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

                }
            }
        }
        return false;
    }

    /**
     * Requests fresh ad settings, but only after checkInternetVPNConnectionDailog passes. When the
     * check fails, no request is made, a dialog is shown and the cached preferences stay
     * unchanged.
     */
    public static void loadAdsSettings(Context context) {

        try {
            Log.d("APICALL", "API CALL SUCCESSFULLY");

            if (checkInternetVPNConnectionDailog(context)) {

                // The body is a JSON object with the app's package name and PUBLISHER_ID, sent as
                // application/json in UTF-8.
                JSONObject data = new JSONObject();
                data.put("package", "com.zentavan.odiadictionary");
                data.put("publisher_id", PUBLISHER_ID);
                RequestBody requestBody =
                        RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                data.toString());
                // enqueue is asynchronous, so the request log below normally runs before either
                // callback. All preference writes happen later on the callback.
                APICall.callAdssettingApiServices().setAdsSetting(requestBody).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            // A null body makes toString throw here. The catch swallows it, and
                            // control moves on to the second block.
                            Log.d("APICALL", "::" + response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // A status of "0" returns from onResponse here: nothing is stored and the
                            // cached settings stay as they were.
                            if (jsonObject.getString("status").equals("0")) {
                                return;
                            }
                            // Stores the raw reply string before setModelToPrefValue, because that
                            // method reads its input from SPONSERVALUE rather than taking a
                            // parameter.
                            UtilSharePref.setString(UtilSharePref.SPONSERVALUE, response.body().toString());
                            setModelToPrefValue();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached when the status was not "0", including when the first block
                        // threw. It stores and applies the body again. If that also fails, the
                        // cache is cleared and setAdsPreferences runs on the empty value.
                        try {
                            UtilSharePref.setString(UtilSharePref.SPONSERVALUE, response.body().toString());
                            setModelToPrefValue();
                        } catch (Exception e) {
                            e.printStackTrace();
                            UtilSharePref.setString(UtilSharePref.SPONSERVALUE, "");
                            setAdsPreferences();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {

                        Log.d("response", "" + t.getLocalizedMessage());
                        UtilSharePref.setString(UtilSharePref.SPONSERVALUE, "");
                        setAdsPreferences();
                    }

                });
                Log.e("request", data.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one randomly chosen custom ad as a banner inside mNativeAdLayout, built only from the
     * cached settings JSON, without any network request. context must be an Activity because it is
     * cast to one for inflation.
     */
    public static void loadBannerAds(Context context, ViewGroup mNativeAdLayout) {
        Log.d("CUSTOMADS", "::loadNativeAds");
        String sponserJsonvalues = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        Log.d("CUSTOMADS", "::OFFER" + sponserJsonvalues);

        // Only an explicit status of "0" stops here. A value that is not valid JSON is logged and
        // the method continues to the empty check below.
        try {
            JSONObject jsonObject = new JSONObject(sponserJsonvalues);
            if (jsonObject.getString("status").equals("0")) {

                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(sponserJsonvalues)) {
            try {
                View adView = ((Activity) context).getLayoutInflater().inflate(R.layout.banner_ad_view, null);

                AdSettingsResponce responsedata = new Gson().fromJson(sponserJsonvalues, AdSettingsResponce.class);
                // An empty ad list hides the container and leaves its old children in place.
                if (responsedata.getData().getCustomAdsAppList().size() < 1) {
                    mNativeAdLayout.setVisibility(View.GONE);
                    return;
                }
                Log.d("Single_ad_responsedata", responsedata.getStatus() + " :: " + responsedata.getData().getCustomAdsAppList().size());

                ImageView imageView_icon = adView.findViewById(R.id.adImage);
                TextView textView_title = adView.findViewById(R.id.adTitle);

                TextView install_txt = adView.findViewById(R.id.adCallLink);
                Random r = new Random();
                // nextInt(size) yields an index from 0 to size-1. For example, a list of 3 gives
                // 0, 1 or 2, so get() below stays in range.
                int randomNumber = r.nextInt(responsedata.getData().getCustomAdsAppList().size());

                AdSettingsResponce.CustomAdsAppListItem ad = responsedata.getData().getCustomAdsAppList().get(randomNumber);

                // Image paths in the reply are relative and are prefixed with APICall.BASEURLADS.
                String main_image_url = APICall.BASEURLADS + ad.getAppBanner();
                String logo_image_url = APICall.BASEURLADS + ad.getAppIcon();
                Glide.with(context).load(logo_image_url).into(imageView_icon);
                textView_title.setText(ad.getAppName());
                textView_title.hasFocusable();
                // Selecting the title is what lets a TextView run marquee scrolling when its
                // layout asks for it.
                textView_title.setSelected(true);

                if (ad.getApp_type().toLowerCase().equals("web")) {
                    install_txt.setText("" + WEB);
                } else {
                    install_txt.setText("" + ANDROID);
                }
                // The installed check runs after the type check, so an installed package shows
                // "Open App" even when app_type is web.
                try {
                    if (appInstalledOrNot(context, ad.getAppPackage())) {
                        install_txt.setText("" + ANDROID_ENGAGAUGE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Clears earlier children so repeated calls replace the banner instead of stacking
                // it.
                mNativeAdLayout.removeAllViews();
                mNativeAdLayout.setVisibility(View.VISIBLE);
                mNativeAdLayout.addView(adView);
                mNativeAdLayout.setVisibility(View.VISIBLE);


                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the click with the host app id from the reply and the clicked
                        // ad's app id, before navigating. The report is sent whether or not
                        // navigation succeeds.
                        setHitCount("" + responsedata.getData().getAppId(), "" + ad.getAppId());
                        // The branch follows the label text set above, not a fresh installed
                        // check. If the launch intent is null, the click only sends the hit.
                        if (install_txt.getText().equals(ANDROID_ENGAGAUGE)) {
                            Intent intent = context.getPackageManager().getLaunchIntentForPackage(ad.getAppPackage());
                            if (intent != null) {
                                context.startActivity(intent);
                            }
                        } else {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(ad.getAppLink()));
                            context.startActivity(i);

                        }
                    }
                };
                textView_title.setOnClickListener(onClickListener);
                install_txt.setOnClickListener(onClickListener);
                imageView_icon.setOnClickListener(onClickListener);
                mNativeAdLayout.setOnClickListener(onClickListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Opens CustomAdsFullScreenActivity only when the cached reply parses and its status is "1".
     * An empty cache is only logged, and any other status does nothing.
     */
    public static void loadFullScreenAds(Context context) {
        Log.e("FULLSCREEN", " DIALOG SHOW");
        try {

            String offerJsonvalues = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
            Log.d("CUSTOMADS", "::OFFER" + offerJsonvalues);
            try {
                JSONObject jsonObject = new JSONObject(offerJsonvalues);
                if (jsonObject.getString("status").equals("0")) {
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(offerJsonvalues)) {
                AdSettingsResponce responsedata = new Gson().fromJson(offerJsonvalues, AdSettingsResponce.class);

                if (responsedata.getStatus().equals("1")) {
                    Intent i = new Intent(context, CustomAdsFullScreenActivity.class);
                    // Any exception from parsing or starting the activity is caught by the outer
                    // try and printed.
                    i.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    context.startActivity(i);
                }
            } else {
                Log.e("FULLSCREEN", " NOT LOADED");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds a larger native-style card for one random ad, with icon, main image, blurred
     * background, title and call-to-action. It follows the same cache, status, empty-list and
     * Activity rules as loadBannerAds.
     */
    public static void loadNativeAds(Context context, ViewGroup mNativeAdLayout) {
        Log.d("CUSTOMADS", "::loadNativeAds");
        String jsonValue = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        Log.d("CUSTOMADS", "::loadNativeAds" + jsonValue);

        // Reads the same key a second time. The status check uses this copy, while the empty check
        // and parsing use jsonValue.
        String offerJsonvalues = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        Log.d("CUSTOMADS", "::OFFER" + offerJsonvalues);

        try {
            JSONObject jsonObject = new JSONObject(offerJsonvalues);
            if (jsonObject.getString("status").equals("0")) {

                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(jsonValue)) {
            try {
                View adView = ((Activity) context).getLayoutInflater().inflate(R.layout.native_ad_view, null);
                AdSettingsResponce responsedata = new Gson().fromJson(jsonValue, AdSettingsResponce.class);
                if (responsedata.getData().getCustomAdsAppList().size() < 1) {
                    mNativeAdLayout.setVisibility(View.GONE);
                    return;
                }
                Log.d("Single_ad_responsedata", responsedata.getStatus() + " :: " + responsedata.getData().getCustomAdsAppList().size());

                ImageView imageView_main = adView.findViewById(R.id.adMainImage);
                ImageView imageView_icon = adView.findViewById(R.id.adImage);
                ImageView imageView_background = adView.findViewById(R.id.image_view_background);
                TextView textView_title = adView.findViewById(R.id.adTitle);

                TextView install_txt = adView.findViewById(R.id.adCallLink);

                Random r = new Random();
                // Random index from 0 to size-1 over the ad list, chosen again on each call.
                int randomNumber = r.nextInt(responsedata.getData().getCustomAdsAppList().size());

                AdSettingsResponce.CustomAdsAppListItem ad = responsedata.getData().getCustomAdsAppList().get(randomNumber);

                String main_image_url = APICall.BASEURLADS + ad.getAppBanner();
                String logo_image_url = APICall.BASEURLADS + ad.getAppIcon();
                Glide.with(context).load(logo_image_url).into(imageView_icon);
                // Glide replaces an earlier pending load on the same target, so the banner load on
                // the next line is the one that ends up in imageView_main.
                Glide.with(context).load(logo_image_url).into(imageView_main);
                Glide.with(context).load(main_image_url).into(imageView_main);
                // blurred copy of the banner as the card background
                Glide.with(context).load(main_image_url).transform(
                        new BlurTransformation(context)
                        )
                        .into(imageView_background);

                textView_title.setText(ad.getAppName());
                textView_title.hasFocusable();
                textView_title.setSelected(true);

                Log.d("app_type", "::" + ad.getApp_type().toLowerCase());
                // "web" in any letter case gives "Learn More", and every other type gives "Install
                // Now", before the installed check can override it.
                if (ad.getApp_type().toLowerCase().equals("web")) {

                    install_txt.setText("" + WEB);
                } else {
                    install_txt.setText("" + ANDROID);
                }
                try {
                    if (appInstalledOrNot(context, ad.getAppPackage())) {
                        install_txt.setText("" + ANDROID_ENGAGAUGE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setHitCount("" + responsedata.getData().getAppId(), "" + ad.getAppId());
                        // Launches the installed package when the label says "Open App". Otherwise
                        // it opens the ad's app link with ACTION_VIEW.
                        if (install_txt.getText().equals(ANDROID_ENGAGAUGE)) {
                            Intent intent = context.getPackageManager().getLaunchIntentForPackage(ad.getAppPackage());
                            if (intent != null) {
                                context.startActivity(intent);
                            }
                        } else {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(ad.getAppLink()));
                            context.startActivity(i);
                        }
                    }
                };
                // Listeners are attached before the card is added. The container itself also gets
                // the listener, so taps anywhere on it count as clicks.
                mNativeAdLayout.removeAllViews();
                textView_title.setOnClickListener(onClickListener);
                imageView_icon.setOnClickListener(onClickListener);
                imageView_main.setOnClickListener(onClickListener);
                install_txt.setOnClickListener(onClickListener);
                mNativeAdLayout.setOnClickListener(onClickListener);
                mNativeAdLayout.removeAllViews();
                mNativeAdLayout.setVisibility(View.VISIBLE);
                mNativeAdLayout.addView(adView);
                Log.d("app_type", "VISIBLE");


            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Fills mNativeAdLayout with a horizontal RecyclerView listing every custom ad. Unlike the
     * other loaders, this one has no status-"0" check, so it depends only on the cache being
     * non-empty and the ad list having entries.
     */
    public static void loadOfferBanner(Context context, ViewGroup mNativeAdLayout) {
        Log.d("CUSTOMADS", "::OFFER");
        String offerJsonvalues = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        Log.d("CUSTOMADS", "::OFFER" + offerJsonvalues);
        Log.e("SPONSEROFER", " Ads=loadOfferBanner>" + offerJsonvalues);
        if (!TextUtils.isEmpty(offerJsonvalues)) {
            try {
                View adView = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_custom_ads, null);
                AdSettingsResponce responsedata = new Gson().fromJson(offerJsonvalues, AdSettingsResponce.class);

                Log.e("SPONSEROFER", " Ads=loadOfferBanner>" + offerJsonvalues + "::size custmad: " + responsedata.getData().getCustomAdsAppList().size());
                // An empty list hides the container. A missing data object throws, and the catch
                // below prints it.
                if (responsedata.getData().getCustomAdsAppList().size() < 1) {
                    mNativeAdLayout.setVisibility(View.GONE);
                    return;
                }
                Log.d("responsedata", responsedata.getStatus() + " :: " + responsedata.getData().getCustomAdsAppList().size());
                mNativeAdLayout.setVisibility(View.VISIBLE);
                mNativeAdLayout.removeAllViews();
                RecyclerView recyclerView = adView.findViewById(R.id.recycle_app);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                CustomAdsAdapter adapter = new CustomAdsAdapter(responsedata.getData().getCustomAdsAppList(), context);
                // A static setter on the adapter receives the host app id, so the value is shared
                // by all CustomAdsAdapter instances rather than held by this adapter.
                CustomAdsAdapter.setAppIdMain("" + responsedata.getData().getAppId());
                recyclerView.setAdapter(adapter);


                mNativeAdLayout.addView(adView);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same horizontal list as loadOfferBanner, but it first returns when the cached reply has
     * status "0".
     */
    public static void loadOfferHorizontalAds(Context context, ViewGroup mNativeAdLayout) {
        Log.d("CUSTOMADS", "::OFFER");
        String offerJsonvalues = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        Log.d("CUSTOMADS", "::OFFER" + offerJsonvalues);

        // OFFER_TEXT reads the same preference as offerJsonvalues and is used only for the status
        // check.
        String OFFER_TEXT = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        Log.d("CUSTOMADS", "::OFFER" + OFFER_TEXT);
        try {
            JSONObject jsonObject = new JSONObject(OFFER_TEXT);
            if (jsonObject.getString("status").equals("0")) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(offerJsonvalues)) {
            try {
                View adView = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_custom_ads, null);
                AdSettingsResponce responsedata = new Gson().fromJson(offerJsonvalues, AdSettingsResponce.class);
                if (responsedata.getData().getCustomAdsAppList().size() < 1) {
                    mNativeAdLayout.setVisibility(View.GONE);
                    return;
                }
                Log.d("responsedata", responsedata.getStatus() + " :: " + responsedata.getData().getCustomAdsAppList().size());
                mNativeAdLayout.setVisibility(View.VISIBLE);
                mNativeAdLayout.removeAllViews();
                RecyclerView recyclerView = adView.findViewById(R.id.recycle_app);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                CustomAdsAdapter adapter = new CustomAdsAdapter(responsedata.getData().getCustomAdsAppList(), context);
                CustomAdsAdapter.setAppIdMain("" + responsedata.getData().getAppId());
                recyclerView.setAdapter(adapter);


                mNativeAdLayout.addView(adView);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fallback after a failed or unusable settings call. If the cache holds JSON with status "1",
     * it is applied through setModelToPrefValue. Otherwise default settings are written, but only
     * when the cached value is exactly "0". Other values, including an empty one, write nothing.
     */
    public static void setAdsPreferences() {

        String offerJsonvalues = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        try {
            try {
                JSONObject jsonObject = new JSONObject(offerJsonvalues);
                // A cache that is not JSON, such as "" or a bare "0", throws here and falls
                // through to the check below.
                if (jsonObject.getString("status").equals("1")) {
                    setModelToPrefValue();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // Enables all three network flags and writes fixed ids and links, so the app has usable
        // settings without a server reply.
        if (!TextUtils.isEmpty(offerJsonvalues) && offerJsonvalues.equals("0")) {
            Log.d("data", "Entry");
            UtilSharePref.setBoolean(UtilSharePref.ADMOB_STATUS, true);
            UtilSharePref.setBoolean(UtilSharePref.FB_STATUS, true);
            UtilSharePref.setBoolean(UtilSharePref.INMOBI_STATUS, true);

            UtilSharePref.setString(UtilSharePref.ADMOB_APP_ID, "YOUR_ADMOB_BANNER_UNIT_ID");
            UtilSharePref.setString(UtilSharePref.ADMOB_INTRESTIAL_ID, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
            UtilSharePref.setString(UtilSharePref.ADMOB_BANNER_ID, "YOUR_ADMOB_BANNER_UNIT_ID");
            UtilSharePref.setString(UtilSharePref.ADMOB_REWORDED_ID, "0");
            UtilSharePref.setString(UtilSharePref.ADMOB_NATIVE_ID, "YOUR_ADMOB_NATIVE_UNIT_ID");

            // Facebook placement ids come from ApiConfig rather than literal strings. The same
            // interstitial id is used for both FB_INTRESTIAL_ID and FB_ID.
            UtilSharePref.setString(UtilSharePref.FB_INTRESTIAL_ID, ApiConfig.fbInterstitialPlacementId);
            UtilSharePref.setString(UtilSharePref.FB_ID, ApiConfig.fbInterstitialPlacementId);

            UtilSharePref.setString(UtilSharePref.FB_BANNER_ID, ApiConfig.fbBannerPlacementId);
            UtilSharePref.setString(UtilSharePref.FB_RACT_BANNER, ApiConfig.fbRectBannerPlacementId);

            UtilSharePref.setString(UtilSharePref.FB_BANNER_NATIVE_ID, ApiConfig.fbNativeBannerPlacementId);
            UtilSharePref.setString(UtilSharePref.FB_NATIVE_ID, ApiConfig.fbNativePlacementId);
            UtilSharePref.setString("APPNEXT_AD_ID", "YOUR_APPNEXT_PLACEMENT_ID");
            UtilSharePref.setString(UtilSharePref.MORE_APP, "https://play.google.com/store/apps/developer?id=ExampleDeveloper");
            // Matches the fixed versionCode 8 in checkVersionCode, so these defaults never trigger
            // the update dialog.
            UtilSharePref.setString(UtilSharePref.APP_VERSION, "8");
            UtilSharePref.setString(UtilSharePref.PRIVACY_POLICY, "https://privacy-policy.example/");
            UtilSharePref.setBoolean("EXIT_STATUS", true);
            UtilSharePref.setBoolean("FORCE_UPDATE", true);
            UtilSharePref.setString(UtilSharePref.APP_LINK, "https://play.google.com/store/apps/developer?id=com.zentavan.odiadictionary");


        }
    }

    /**
     * Posts app_id and request_id as a JSON body to record an ad click. Both the reply and any
     * failure are only logged, so callers continue right away.
     */
    public static void setHitCount(String app_id, String request_id) {
        final JSONObject data = new JSONObject();

        // If a put fails, the exception is printed and whatever keys were already added are still
        // sent.
        try {
            data.put("app_id", app_id);
            data.put("request_id", request_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody =
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        data.toString());
        Log.e("request", "::" + requestBody.toString());
        //call api set hit
        APICall.callAdssettingApiServices().setHitApp(requestBody).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.e("request", "::" + response.body());

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("request", "::" + t.getLocalizedMessage());

            }

        });
    }

    /**
     * Copies fields from the cached reply into separate preference keys, returning early on status
     * "0". It takes no arguments, so callers must store the reply under SPONSERVALUE first.
     */
    public static void setModelToPrefValue() {

        Log.d("CUSTOMADS", "::OFFER");
        String offerJsonvalues = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        Log.d("CUSTOMADS", "::OFFER" + offerJsonvalues);


        try {
            JSONObject jsonObject = new JSONObject(offerJsonvalues);
            if (jsonObject.getString("status").equals("0")) {

                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Gson parses the same string again even if the JSON check above failed. A parse error or
        // a null data object throws out of this method into the caller's catch.
        AdSettingsResponce.Data data = new Gson().fromJson(offerJsonvalues, AdSettingsResponce.class).getData();

        // These general fields are written on every successful parse, whatever the ad-network
        // flags say.
        UtilSharePref.setString(UtilSharePref.APP_ID, "" + data.getAppId());
        UtilSharePref.setBoolean(UtilSharePref.ADMOB_STATUS, data.isGANADS());
        UtilSharePref.setBoolean(UtilSharePref.FB_STATUS, data.isFBADS());
        UtilSharePref.setBoolean(UtilSharePref.INMOBI_STATUS, data.isMOADS());
        UtilSharePref.setString(UtilSharePref.APP_VERSION, "" + data.getAppVersionCode());
        UtilSharePref.setString(UtilSharePref.MORE_APP, "" + data.getAppMoreApps());
        UtilSharePref.setString(UtilSharePref.PRIVACY_POLICY, "" + data.getAppPrivacyPolicy());
        UtilSharePref.setBoolean("EXIT_STATUS", data.isAppExitStatus());
        UtilSharePref.setBoolean("FORCE_UPDATE", data.isAppIsLive());
        UtilSharePref.setString(UtilSharePref.APP_LINK, data.getAppLink());
        Log.d("version", "::" + data.getAppVersionCode() + " :: " + UtilSharePref.getString(UtilSharePref.APP_VERSION));
        // Reads back the flag just written. Network ids are overwritten only for enabled networks,
        // and a disabled network keeps its previously stored ids.
        if (UtilSharePref.getBoolean(UtilSharePref.ADMOB_STATUS)) {
            UtilSharePref.setString(UtilSharePref.ADMOB_APP_ID, data.getGANId());
            UtilSharePref.setString(UtilSharePref.ADMOB_INTRESTIAL_ID, data.getGANInterstitialAds());
            UtilSharePref.setString(UtilSharePref.ADMOB_BANNER_ID, data.getGANBannerAds());
            UtilSharePref.setString(UtilSharePref.ADMOB_REWORDED_ID, data.getGANRewarededAds());
            UtilSharePref.setString(UtilSharePref.ADMOB_NATIVE_ID, data.getGANNativeAds());
        }

        // COUNT comes from the reply's app data. For example, "3" stores 3, while a non-numeric or
        // null value throws and stores the default of 5.
        try {
            UtilSharePref.setInt(UtilSharePref.COUNT, Integer.parseInt(data.getAppData()));
        } catch (Exception e) {
            e.printStackTrace();
            UtilSharePref.setInt(UtilSharePref.COUNT, 5);
        }

        if (UtilSharePref.getBoolean(UtilSharePref.FB_STATUS)) {
            UtilSharePref.setString(UtilSharePref.FB_INTRESTIAL_ID, data.getFBInterstitialAds());
            UtilSharePref.setString(UtilSharePref.FB_ID, data.getFBId());

            UtilSharePref.setString(UtilSharePref.FB_BANNER_ID, data.getFBBannerAds());

            UtilSharePref.setString(UtilSharePref.FB_BANNER_NATIVE_ID, data.getFBNativeBanner());
            UtilSharePref.setString(UtilSharePref.FB_NATIVE_ID, data.getFBNativeAds());
            UtilSharePref.setString(UtilSharePref.FB_RACT_BANNER, data.getFBRewarededAds());

        }


        // The INMOBI_STATUS flag controls the write to "APPNEXT_AD_ID" with the MO id.
        if (UtilSharePref.getBoolean(UtilSharePref.INMOBI_STATUS)) {
            UtilSharePref.setString("APPNEXT_AD_ID", data.getMOId());
        }


    }

    /**
     * Cancelable rating dialog. Cancel only dismisses it. Post dismisses it, then hands over to
     * checkAppUpdate when the rating is high enough.
     */
    public static void showFeedbackPopup(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dailog_rate);
        Log.e("DAILOG", "CHECK FEEDBACK DAILOG");

        final RatingBar ratingbar = dialog.findViewById(R.id.ratingbar);
        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

            }
        });

        Button dialogButton = dialog.findViewById(R.id.post);
        Button dialogButton_cancel = dialog.findViewById(R.id.cancel);
        dialogButton_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        // only a rating above four opens the store page
        dialogButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

                if (ratingbar.getRating() > 4) {
                    checkAppUpdate(context);
                }

            }
        });

        dialog.show();
    }

    /**
     * Connection warning dialog that cannot be dismissed by back or outside touch. Only the close
     * icon, cancel and settings buttons close it.
     */
    public static void showInternetConnectionDailog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.delete_my_account_dailog);
        Log.e("DAILOG", "INTERNET CONNECTION");
        Button cancelButton = dialog.findViewById(R.id.cancel_button);
        ImageView imageView = dialog.findViewById(R.id.close_icon);
        TextView textView = dialog.findViewById(R.id.tvMessage);
        Button settingsButton = dialog.findViewById(R.id.logout_button);
        imageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        settingsButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // After dismissing, it re-runs the full check. If the device is still offline or
                // on a VPN, that call shows a fresh dialog and the wireless settings screen is
                // also opened.
                dialog.dismiss();
                if (!checkInternetVPNConnectionDailog(context)) {
                    context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }

            }
        });

        dialog.show();
    }

    /**
     * Update prompt shown by checkVersionCode that cannot be dismissed by back or outside touch.
     * The message text is built from the app_name string resource.
     */
    private static void showVersionUpdateDailog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.version_dailog);
        Button cancelButton = dialog.findViewById(R.id.cancel_button);
        ImageView imageView = dialog.findViewById(R.id.close_icon);
        TextView textView = dialog.findViewById(R.id.tvMessage);
        Button updateButton = dialog.findViewById(R.id.logout_button);
        textView.setText("Dear Users, \n" + context.getString(R.string.app_name) + "" + " Added Some more words in daily Uses !!");
        imageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        // Opens APP_LINK without dismissing, so the dialog is still showing when the user returns.
        updateButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                checkAppUpdate(context);
            }
        });

        dialog.show();
    }
}
