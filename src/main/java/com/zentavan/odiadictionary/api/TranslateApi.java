/*
 * Translation endpoints declared with two Retrofit generations. The three Retrofit 1 methods
 * return nothing and hand the raw HTTP Response to a Callback. wordTranslate uses Retrofit 2 and
 * returns a Call whose body is parsed as a JsonElement.
 */
package com.zentavan.odiadictionary.api;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;
import retrofit2.Call;

public interface TranslateApi {
    @GET("/translate")
    void translate(@Query("key") String translateKey, @Query("text") String text, @Query("lang") String lang, Callback<Response> callback);

    /**
     * The fixed query parameters stay in the path, and sl, tl and q are appended after them. The
     * leading slash resolves against the host root, ignoring any path in the base URL.
     */
    @retrofit2.http.GET("/translate_a/single?client=gtx&dt=t&ie=UTF-8&oe=UTF-8")
    Call<JsonElement> wordTranslate(@retrofit2.http.Query("sl") String sl,
                                    @retrofit2.http.Query("tl") String tl,
                                    @retrofit2.http.Query("q") String text);

    @GET("/api/get")
    void translateLangPair(@Query("q") String text, @Query("langpair") String langpair, Callback<Response> callback);

    @GET("/api/get")
    void translateWithKey(@Query("key") String key, @Query("q") String text, @Query("langpair") String langpair, Callback<Response> callback);
}
