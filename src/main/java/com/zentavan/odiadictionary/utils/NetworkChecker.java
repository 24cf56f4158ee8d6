package com.zentavan.odiadictionary.utils;

import android.content.Context;

import com.zentavan.odiadictionary.customads.CustomAdsClass;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit.client.Response;

public class NetworkChecker {

    public static boolean isConnected(Context context) {
        return CustomAdsClass.isConnectingToInternet(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    /**
     * The body of a Retrofit 1 response as UTF-8 text; empty when it can't be read.
     */
    public static String getResponseString(Response response) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = response.getBody().in()) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
