/*
 * Keeps app-wide state in static fields: preference key names, display defaults, in-memory ad
 * lists, and one SharedPreferences instance with its editor. prefInit must run before any getter
 * or setter, because prefs and editor stay null until it does. Each setter writes through the
 * shared editor and commits; each getter supplies a fixed default for an absent key.
 */
package com.zentavan.odiadictionary.customads;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.InterstitialAd;
import com.zentavan.odiadictionary.customads.AdSettingsResponce.CustomAdsAppListItem;

import java.util.ArrayList;
import java.util.List;

public class UtilSharePref {

    /**
     * Process-wide ad lists held only in memory; nothing here saves them to preferences.
     */
    public static List<CustomAdsAppListItem> adApps=new ArrayList<>();

    public static ArrayList<InterstitialAd> fbAdsinterstitialAdList = new ArrayList<>();

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public static int DefaultFontSize = 15;
    public static String DefaultMode = "DayMode";
    public static String DefaultFontStyle = "poppins_semibold";
    public static String DefaultFontName = "Semibold";
    public static String FB_RACT_BANNER = "fb_rect_banner";
    public static String ISADS_FREE = "ISADS_FREE";
    public static String OFFLINENEWS = "OFFLINENEWS";
    public static String GIF_LINK = "GIF_LINK";
    public static final String PETROL_PRICE_URL = "PETROL_PRICE_URL";
    public static final String EXIT_STATUS = "EXIT_STATUS";
    public static final String CITY_LIST = "CITY_LIST";
    public static final String FORCE_UPDATE = "FORCE_UPDATE";

    public static final String INTRESTIAL_CLICK = "INTRESTIAL_CLICK";
    public static String MORE_APP = "MORE_APP";
    public static String TYPING_LANGUAGE = "TYPING_LANGUAGE";
    public static String FB_BANNER_NATIVE_ID = "FB_BANNER_NATIVE_ID";
    public static String INMOBI_STATUS = "INMOBI_STATUS";
    public static String INMOBI_INTRESTIAL_ID = "INMOBI_INTRESTIAL_ID";
    public static String CHAPTER_CONTENT_SIZE = "CHAPTER_CONTENT_SIZE";
    public static String FB_ID = "fb_id";
    public static String APPNEXT_ID = "APPNEXT_ID";
    public static final String APPNEXT_AD_ID = "APPNEXT_AD_ID";
    public static String FB_STATUS = "fb_staus";
    public static String FB_NATIVE_ID = "fb_native_id";
    public static String ADMOB_STATUS = "admob_status";
    public static String ADMOB_APP_ID = "admob_app_id";
    public static String FB_BANNER_ID = "fb_banner_id";
    public static String ADMOB_NATIVE_ID = "admob_native_id";
    public static String ADMOB_BANNER_ID = "admob_banner_id";
    public static String APP_ID = "APP_ID";
    public static String CATEGORY = "CATEGORY";
    public static String VOICE_TYPING_TYPING = "languageCode";
    public static String APP_VERSION = "app_version";
    public static String FB_INTRESTIAL_ID = "fb_interstial_id";
    public static String FB_NATIVE_INTER = "fb_native_inter";
    public static String APP_LINK = "APP_LINK";
    public static String PRIVACY_POLICY = "PRIVACY_POLICY";
    public static String ADMOB_INTRESTIAL_ID = "admob_interstial_id";
    public static String ADMOB_NATIVE_INTER = "admob_native_inter";
    public static String ADMOB_REWORDED_ID = "admob_reworded_id";
    public static String ADMOB_NATIVE_BANNER = "admob_native_banner";
    public static String bg_base_url = "";
    public static String COUNT = "COUNT";
    public static String RATE_COUNTER = "RATE_COUNTER";
    /**
     * Default that getInt returns for any absent key; it starts at 0, so changing it changes what
     * every missing int key reads as.
     */
    public static int rate_counter;
    public static String ONLINE_RESPONCE = "offline_data";
    public static String ONLINE_BG = "ONLINE_BG";

    //Custom Ads Sharepref
    public static String SPONSERVALUE = "SPONSERVALUE";
    public static Integer soundStatusValue = 0;



    /**
     * Copies the value soundStatusValue holds at class load; later assignments to soundStatusValue
     * do not update it.
     */
    public static Integer sound_status = soundStatusValue;
   /**
    * File name prefInit opens; changing it points every getter and setter at another store,
    * leaving values saved under this name unread.
    */
   static String PrefName = "HindiBIBLENEW1";

    /**
     * Calling this again replaces prefs and editor with fresh instances for the same file.
     */
    public static void prefInit(Context context) {
        prefs = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }



    /**
     * commit writes synchronously on the calling thread; its success flag is not returned to the
     * caller.
     */
    public static void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public static void setInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public static void setBoolean(String key, Boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Same write as setString; the mode, font and font-name variants differ only in the defaults
     * their getters use.
     */
    public static void setModeString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public static void setFontString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public static void setFontNameString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }


    public static int getInt(String key) {
        return prefs.getInt(key, rate_counter);
    }

    /**
     * The value is stored as a string and parsed, so an absent key gives 0L and a non-numeric
     * string throws NumberFormatException.
     */
    public static Long getLong(String key) {
        return Long.valueOf(prefs.getString(key, "0"));
    }

    /**
     * An absent key reads as "0", not null, so callers cannot tell it from a stored "0".
     */
    public static String getString(String key) {
        return prefs.getString(key, "0");
    }

    /**
     * An absent key reads as true.
     */
    public static Boolean getBoolean(String key) {
        return prefs.getBoolean(key, true);
    }

    public static String getModeString(String key) {
        return prefs.getString(key, DefaultMode);
    }

    public static String getFontString(String key) {
        return prefs.getString(key, DefaultFontStyle);
    }

    public static String getFontNameString(String key) {
        return prefs.getString(key, DefaultFontName);
    }


    public static void setFontSize(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * An absent key reads as DefaultFontSize, which starts at 15.
     */
    public static int getFontSize(String key) {
        return prefs.getInt(key, DefaultFontSize);
    }

    /**
     * Elements of this public array can be changed by any class, and the change is seen by all
     * readers.
     */
    public static int[] fontSize = {20, 25, 30, 35};

}
