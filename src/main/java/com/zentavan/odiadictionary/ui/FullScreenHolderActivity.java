package com.zentavan.odiadictionary.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zentavan.odiadictionary.R;

/**
 * Shows the native ad the splash hands over through the static fields, the AdMob one first, else
 * the Facebook one. With neither held it finishes at once.
 */
public class FullScreenHolderActivity extends AppCompatActivity {
    public static UnifiedNativeAd preloadedAdmobAd;
    public static NativeAd preloadedFbAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (preloadedAdmobAd == null && preloadedFbAd == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_full_screen_holder);

        TextView headline = findViewById(R.id.ad_headline);
        TextView body = findViewById(R.id.ad_body);
        if (preloadedAdmobAd != null) {
            headline.setText(preloadedAdmobAd.getHeadline());
            body.setText(preloadedAdmobAd.getBody());
        } else {
            headline.setText(preloadedFbAd.getAdHeadline());
            body.setText(preloadedFbAd.getAdBodyText());
        }

        // Closing clears the held ads, so the next splash may load new ones.
        findViewById(R.id.ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preloadedAdmobAd = null;
                preloadedFbAd = null;
                finish();
            }
        });
    }
}
