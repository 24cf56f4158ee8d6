/*
 * Shows the given message as a toast with the long display duration.
 */
package com.zentavan.odiadictionary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static void showToast(Context context,String message){
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
