/*
 * Builds the settings screen: a toolbar, buttons that open the online translator and OCR capture
 * screens, rate and share actions through MenuActionHelper, a banner ad, and a preference list
 * loaded from odi_preference into frameLayout.
 */
package com.zentavan.odiadictionary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zentavan.odiadictionary.R;
import com.zentavan.odiadictionary.ocr.OcrCaptureActivity;
import com.zentavan.odiadictionary.utils.AllInOneAdsUtils;
import com.zentavan.odiadictionary.utils.MenuActionHelper;
import com.zentavan.odiadictionary.utils.PreferenceHelper;

public class OdiSettingsActivity extends AppCompatActivity
{

    Toolbar toolbar;
    TextView ocrText;
    TextView rateText;
    TextView shareText;
    TextView translatorText;

    private void setupToolbar()
    {
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setTitle("");
        TextView titleTextView = this.toolbar.findViewById(R.id.title_name);
        titleTextView.setText("Setting");
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                OdiSettingsActivity.this.onBackPressed();
            }
        });
    }

    /**
     * The toolbar's navigation icon also routes here, so both back paths end with finish().
     */
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.odi_activity_setting);

        // Runs after setContentView because it looks up the toolbar in the inflated layout.
        setupToolbar();

        rateText = findViewById(R.id.tv_btnRate);
        shareText = findViewById(R.id.tv_btnShareApp);
        translatorText  = findViewById(R.id.tv_btnTranslatorSettings);
        ocrText = findViewById(R.id.tv_btnOcrSettings);

        translatorText.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // The translator is opened without extras, so it does not translate anything on
                // launch.
                OdiSettingsActivity.this.startActivity(new Intent(OdiSettingsActivity.this, OdiOnlineTranslatorActivity.class));
            }
        });
        ocrText.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                OdiSettingsActivity.this.startActivity(new Intent(OdiSettingsActivity.this, OcrCaptureActivity.class));
            }
        });

        new PreferenceHelper(this);


        FrameLayout auto_banner = findViewById(R.id.auto_banner);
        new AllInOneAdsUtils(this).showBannerAd(auto_banner);


        rateText.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                new MenuActionHelper(OdiSettingsActivity.this).rateApp();
            }
        });
        shareText.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                new MenuActionHelper(OdiSettingsActivity.this).shareApp();
            }
        });
        // Uses the framework FragmentManager because PreferenceFragment is an android.app
        // fragment, not an AndroidX one.
        getFragmentManager().beginTransaction().replace(R.id.frameLayout, new SettingsFragment()).commit();
    }

    /**
     * Static nested, so the system can recreate the fragment without an outer activity instance.
     */
    public static class SettingsFragment extends PreferenceFragment
    {
        public void onCreate(Bundle bundle)
        {
            super.onCreate(bundle);
            addPreferencesFromResource(R.xml.odi_preference);
        }
    }
}
