/*
 * Reads values from the app's default SharedPreferences through the stored Context, and returns a
 * fallback value when a key is absent.
 */
package com.zentavan.odiadictionary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class PreferenceHelper {
    Context context;

    public PreferenceHelper(Context context) {
        this.context = context;
    }

    public Boolean getBooleanPreference(String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Boolean booleanPref;
        Log.e("Login", "=>" + key);
        // A missing key reads as true, so a flag counts as on until it is saved as false.
        booleanPref= preferences.getBoolean(key, true);

        return booleanPref;
    }

    public String getStringPreference(String key){
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key returns an empty string.
        String value=preferences.getString(key,"");
        return value;
    }
}
