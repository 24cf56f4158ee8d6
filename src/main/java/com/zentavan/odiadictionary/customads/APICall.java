package com.zentavan.odiadictionary.customads;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static factories for Retrofit services. The base URLs start out empty and have to be set before
 * either method is called.
 */
public class APICall {
    public static String GOOGLEURL = "";
    public static String BASEURLADS = "";


    static Apiservices callAdssettingApiServices(){
        // The interceptor is never added to a client, so its level has no effect on requests.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create());
        // Retrofit rejects an empty or malformed base URL here, and any non-empty one must end in
        // "/" for relative paths such as "Application/getAdsSettings" to resolve.
        builder.baseUrl(BASEURLADS);
        Retrofit retrofit = builder.build();
        return retrofit.create(Apiservices.class);
    }

    /**
     * Builds a new Retrofit instance on each call; nothing is cached.
     */
    public static Apiservices callGoogleTranslate(){
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.baseUrl(GOOGLEURL);
        Retrofit retrofit = builder.build();
        // Returns Apiservices, not TranslateApi, so callers use its relative wordTranslate path.
        return retrofit.create(Apiservices.class);
    }

}
