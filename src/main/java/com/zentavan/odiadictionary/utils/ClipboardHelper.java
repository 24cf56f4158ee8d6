/*
 * Copies text into the system clipboard as a plain-text clip, then confirms with a short toast and
 * a debug log entry.
 */
package com.zentavan.odiadictionary.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class ClipboardHelper {
    public static void copyText(Context context,String text){
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label "label" is fixed, and calling toString on a null text throws before
        // anything is copied.
        ClipData clip = ClipData.newPlainText("label", text.toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Text Copied", Toast.LENGTH_SHORT).show();
        Log.d("copy buttn", "clicked copy btn");
    }
}
