/*
 * Shows a full-screen sponsored-app screen built from the ad settings JSON stored under
 * SPONSERVALUE. onCreate parses that JSON with Gson, picks one entry at random, removes it from
 * the list and passes it to loadNativeAds as the featured ad. It then gives the remaining entries
 * to CustomFullScreenAdapter after setting that adapter's static app id. An empty stored value,
 * any exception during setup, or fewer than two entries closes the activity.
 */
package com.zentavan.odiadictionary.customads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentavan.odiadictionary.R;
import com.zentavan.odiadictionary.customads.AdSettingsResponce.CustomAdsAppListItem;

import java.util.Random;

public class CustomAdsFullScreenActivity extends AppCompatActivity {

    /**
     * Fills the featured-ad views from one item and puts one shared click listener on its text,
     * icon, banner and install label; it must run after setContentView, since each view is looked
     * up by id in the current layout.
     */
    public void loadNativeAds(final CustomAdsAppListItem item) {
        Log.d("Single_ad_responsedata", "fullscren_native ads");

        ImageView ad_banner_image = findViewById(R.id.ad_banner_image);
        ImageView ad_icon_image = findViewById(R.id.ad_icon_image);
        ImageView blur_background_image = findViewById(R.id.blur_background_image);
        TextView ad_text = findViewById(R.id.ad_text);
        TextView ad_install = findViewById(R.id.ad_install);

        // Banner and icon URLs are built on APICall.BASEURLADS, as in the adapters.
        String url_banner = APICall.BASEURLADS + item.getAppBanner();
        String url_icon = APICall.BASEURLADS + item.getAppIcon();
           Glide.with(this).load(url_icon).into(ad_icon_image);
           Glide.with(this).load(url_icon).into(ad_banner_image);
           Glide.with(this).load(url_banner).into(ad_banner_image);
           // The background shows the same banner, blurred by BlurTransformation, which builds its
           // RenderScript context from this activity.
           Glide.with(this).load(url_banner)
                .transform(new BlurTransformation(this))
                .into(blur_background_image);
            ad_text.setText(item.getAppName());

            ad_text.hasFocusable();
            ad_text.setSelected(true);
           Log.d("app_type", "::" + item.getApp_type().toLowerCase());

          // Case is ignored, so an app_type of "Web" or "WEB" also gets the web label.
          if (item.getApp_type().toLowerCase().equals("web")) {
            ad_install.setText(CustomAdsClass.WEB);
        } else {
            ad_install.setText(CustomAdsClass.ANDROID);
        }

        // When CustomAdsClass reports the package as installed, the engage label replaces either
        // label above; the try keeps a failing check from stopping the rest of the setup.
        try {
            if (CustomAdsClass.appInstalledOrNot(this, item.getAppPackage())) {
                ad_install.setText(CustomAdsClass.ANDROID_ENGAGAUGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hit is sent with the app id stored under APP_ID before the target opens.
                CustomAdsClass.setHitCount(UtilSharePref.getString(UtilSharePref.APP_ID), "" + item.getAppId());

                // The label's current text picks the action: the engage text launches the
                // installed app, and a null launch intent means no navigation; any other text
                // opens the item's link.
                if (ad_install.getText().equals(CustomAdsClass.ANDROID_ENGAGAUGE)) {
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(item.getAppPackage());
                    if (launchIntent != null) {
                        startActivity(launchIntent);
                    }
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppLink()));
                    startActivity(i);
                }


            }
        };

            ad_text.setOnClickListener(clickListener);
            ad_icon_image.setOnClickListener(clickListener);
            ad_banner_image.setOnClickListener(clickListener);
            ad_install.setOnClickListener(clickListener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.fullscreen_ads);

        // A missing key reads as "0", not as empty, so only an empty stored string reaches the
        // else branch.
        String val = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        Log.e("FULLSCREEN", " Ads INITIAL");

        RecyclerView recyclerView = findViewById(R.id.ad_recycler_view);
        ImageView cross_btn = findViewById(R.id.cross_btn);

        cross_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        if (!TextUtils.isEmpty(val)) {
            try {
                AdSettingsResponce response = new Gson().fromJson(val, AdSettingsResponce.class);
                Log.d("responsedata", ":" + response.getData().getCustomAdsAppList().size());
                // At least two ads are needed: one featured and at least one in the list.
                if (response.getData().getCustomAdsAppList().size() < 2) {
                    finish();
                    return;
                }

                Log.d("responsedata", response.getStatus() + " :: " + response.getData().getCustomAdsAppList().size());
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                // With 3 entries, nextInt(3) returns 0, 1 or 2, picking the featured item;
                // removing it from the parsed list leaves the adapter only the others, at least
                // one given the size check.
                Random r = new Random();
                CustomAdsAppListItem data =response.getData().getCustomAdsAppList().get(r.nextInt(response.getData().getCustomAdsAppList().size()));
                response.getData().getCustomAdsAppList().remove(data);
                loadNativeAds(data);

                CustomFullScreenAdapter myListAdapter = new CustomFullScreenAdapter(response.getData().getCustomAdsAppList(), this);
                // Set before setAdapter so rows tapped later send this app id with their hit
                // request.
                CustomFullScreenAdapter.setAppIdMain("" + response.getData().getAppId());
                recyclerView.setAdapter(myListAdapter);

            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }

            Log.e("FULLSCREEN", " DIALOG SHOWED");
        } else {
            Log.e("FULLSCREEN", "EMPTY_STRN");
            finish();
        }

    }

}
