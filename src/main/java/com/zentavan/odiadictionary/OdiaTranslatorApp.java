package com.zentavan.odiadictionary;

import android.app.Application;

import com.zentavan.odiadictionary.customads.APICall;
import com.zentavan.odiadictionary.customads.UtilSharePref;
import com.zentavan.odiadictionary.database.DictionaryDbHelper;

/**
 * Application class: sets up what every screen needs before the first one opens, the shared
 * preferences of the ads code, the services' base URLs and the one dictionary helper.
 */
public class OdiaTranslatorApp extends Application {

    private DictionaryDbHelper dbHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        UtilSharePref.prefInit(this);

        // Each base URL is a setting (a system property); the real services are the defaults.
        APICall.BASEURLADS = System.getProperty("odia.ads.url", "http://203.0.113.10:3004/");
        APICall.GOOGLEURL = System.getProperty("odia.google.url", "https://translate.googleapis.com/");
        APICall.YANDEXURL = System.getProperty("odia.yandex.url", "https://translate.yandex.net/api/v1.5/tr.json");
        APICall.MYMEMORYURL = System.getProperty("odia.mymemory.url", "https://mymemory.translated.net");

        dbHelper = new DictionaryDbHelper(this);
        dbHelper.createDatabase();
        dbHelper.openDatabase();
    }

    public DictionaryDbHelper getDbHelper() {
        return dbHelper;
    }
}
