/*
 * One Retrofit 2 service for both the ad-settings backend and the translate endpoint, so which
 * calls work depends on the base URL APICall built it with. Paths have no leading slash and append
 * to the base URL's path, and replies arrive as untyped JsonElement.
 */
package com.zentavan.odiadictionary.customads;

import com.google.gson.JsonElement;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Apiservices {

    @Headers("Content-Type: application/json")
    @POST("Application/getAdsSettings")
    Call<JsonElement> setAdsSetting(@Body RequestBody jsonBody);

    @Headers("Content-Type: application/json")
    @POST("AP/incrementAppClick")
    Call<JsonElement> setHitApp(@Body RequestBody jsonBody);

    @GET("translate_a/single?client=gtx&dt=t")
    Call<JsonElement> wordTranslate(@Query("sl") String sl,
                                    @Query("tl") String tl,
                                    @Query("q") String text);

}
