/*
 * Static logging and toast hooks with empty bodies, so every call does nothing.
 */
package com.zentavan.odiadictionary.customads;

import android.content.Context;

public class LogM {
    public static void d(String tag,String data){
    }

    public static void e(String tag,String data){
    }

    public static void showToast(Context contex,String msg){
    }
}
