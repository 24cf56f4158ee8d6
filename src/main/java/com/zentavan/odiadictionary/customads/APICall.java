/*
 * Builds Retrofit 2 Apiservices instances on demand. Each call creates a fresh Retrofit with a
 * Gson converter, pointed at either the ad-settings URL or the Google translate URL held in the
 * static fields. Because the static fields are only read inside each factory call, they must hold
 * their final values before either factory runs.
 */
package com.zentavan.odiadictionary.customads;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static factories for Retrofit services, and the translation services' base URLs. They start out
 * empty; OdiaTranslatorApp sets them from its settings before any screen uses them.
 */
public class APICall {
    public static String GOOGLEURL = "";
    public static String BASEURLADS = "";
    public static String YANDEXURL = "";
    public static String MYMEMORYURL = "";


    static Apiservices callAdssettingApiServices(){
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create());
        // Retrofit throws IllegalArgumentException when the base URL is empty, malformed or does
        // not end in "/", so BASEURLADS must already be set when this runs.
        builder.baseUrl(BASEURLADS);
        Retrofit retrofit = builder.build();
        return retrofit.create(Apiservices.class);
    }

    /**
     * Same construction as the ad-settings factory but bound to GOOGLEURL, which is the base that
     * wordTranslate's relative path needs.
     */
    public static Apiservices callGoogleTranslate(){
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.baseUrl(GOOGLEURL);
        Retrofit retrofit = builder.build();
        return retrofit.create(Apiservices.class);
    }

}
