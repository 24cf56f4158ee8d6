package com.zentavan.odiadictionary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.zentavan.odiadictionary.R;

/**
 * The actions of the settings links and the translator's menu: rate, share, about and exit.
 */
public class MenuActionHelper {
    private Activity activity;

    public MenuActionHelper(Activity activity) {
        this.activity = activity;
    }

    public void rateApp() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.market_link))));
    }

    /**
     * Shares the store link the way the translator shares a translation.
     */
    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, Uri.parse(activity.getString(R.string.market_link)).toString());
        activity.startActivity(Intent.createChooser(intent, "Share To.."));
    }

    public void showAbout() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage("English to Odia dictionary and online translator.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void exitApp() {
        activity.finishAffinity();
    }
}
