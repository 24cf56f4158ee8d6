/*
 * Background service that watches the system clipboard and posts a notification when new text is
 * copied; tapping it opens OdiOnlineTranslatorActivity with that text in the "headtranslation"
 * extra. onCreate registers clipChangeListener and onDestroy removes it, so callbacks arrive only
 * between those two calls. The listener uses lastClipText to skip repeat copies, checks the
 * "ShowHead" preference, then hands the text to showClipNotification. On Android O and later that
 * method builds the notification through a channel; on older versions it uses a plain builder with
 * an expandable text style.
 */
package com.zentavan.odiadictionary.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.zentavan.odiadictionary.R;
import com.zentavan.odiadictionary.ui.OdiOnlineTranslatorActivity;

import java.io.File;
import java.util.Random;
import java.util.concurrent.Executors;

public class ClipboardMonitorService extends Service {
    private ClipboardManager clipboardManager;

    /**
     * Text of the most recent clip that was handled; each new clip is compared with it, so copying
     * the same text twice in a row posts only one notification.
     */
    private String lastClipText = "";

    private ClipboardManager.OnPrimaryClipChangedListener clipChangeListener =
            new ClipboardManager.OnPrimaryClipChangedListener() {
                @Override
                public void onPrimaryClipChanged() {
                    Log.d("ClipboardManager", "onPrimaryClipChanged");
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    try {
                        // A null clip, or a first item whose text is null, throws
                        // NullPointerException here; the catch below absorbs it and leaves
                        // lastClipText unchanged.
                        if (lastClipText.equals(clipData.getItemAt(0).getText().toString())) {
                            return;
                        }

                        if (clipboardManager != null) {
                            PreferenceHelper preferenceHelper = new PreferenceHelper(ClipboardMonitorService.this);
                            // getBooleanPreference falls back to true, so notifications appear
                            // unless "ShowHead" has been stored as false.
                            Boolean isEnable = preferenceHelper.getBooleanPreference("ShowHead");
                            if (isEnable) {
                                showClipNotification(getString(R.string.clipboard_copied_text), clipData.getItemAt(0).getText() + "");
                            }
                        }

                        // Reached only when the text differs from the previous clip, because an
                        // equal clip returned early above.
                        lastClipText = clipData.getItemAt(0).getText().toString();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            };

    public ClipboardMonitorService() {
        Executors.newSingleThreadExecutor();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new File(getExternalFilesDir(null), "clipboard-history.txt");

        // The listener reads clipboardManager, so it must be assigned before registration;
        // onDestroy unregisters the same listener instance.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(clipChangeListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(clipChangeListener);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void showClipNotification(String title, String message) {

        Random random = new Random();

        // The value is a random number from 0 to 99 and also serves as the PendingIntent request
        // code. PendingIntent matching ignores extras, so different codes keep separate intents,
        // each carrying its own text. A repeated ID, such as 42 drawn twice, replaces the earlier
        // notification.
        final int notificationID = random.nextInt(100);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O onward, so only this branch creates one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;

            final PendingIntent intent;

            Intent myIntent = new Intent(this, OdiOnlineTranslatorActivity.class).putExtra("headtranslation", message);

            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The channel ID "0" is fixed, so every notification goes to one channel. Its visible
            // name and description are taken from the current title and message.
            NotificationChannel mChannel = new NotificationChannel("0", title, importance);

            mChannel.setDescription(message);

            mChannel.enableVibration(true);

            notificationManager.createNotificationChannel(mChannel);

            NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "0");

            // FLAG_ONE_SHOT allows this PendingIntent to be sent only once, so tapping the
            // notification opens the translator a single time.
            intent = PendingIntent.getActivity(this, notificationID, myIntent,
                    PendingIntent.FLAG_ONE_SHOT);

            notification.setContentTitle(title);
            notification.setSmallIcon(getNotificationIcon());
            notification.setContentText(message);
            notification.setDefaults(NotificationCompat.DEFAULT_ALL);
            notification.setAutoCancel(true);
            notification.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.small_native_icon));
            notification.setSmallIcon(R.drawable.small_native_icon);
            notification.setContentIntent(intent);
            notification.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            notificationManager.notify(notificationID, notification.build());

        } else {


            // On releases before O there is no channel, so sound and color are set directly on the
            // builder.
            PendingIntent contentIntent;
            Intent myIntent;

            myIntent = new Intent(this, OdiOnlineTranslatorActivity.class).putExtra("headtranslation", message);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            contentIntent = PendingIntent.getActivity(this, notificationID, myIntent, PendingIntent.FLAG_ONE_SHOT);
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(message);
            mBuilder.setAutoCancel(true);
            mBuilder.setColor(ContextCompat.getColor(getBaseContext(), R.color.colorAccent));
            mBuilder.setSound(alarmSound);
            mBuilder.setSmallIcon(getNotificationIcon());
            mBuilder.setContentIntent(contentIntent);


            // BigTextStyle shows the full copied text when the notification is expanded, instead
            // of a single truncated line.
            NotificationCompat.BigTextStyle inboxStyle = new NotificationCompat.BigTextStyle();
            inboxStyle.setBigContentTitle(title);
            inboxStyle.bigText(message);
            mBuilder.setStyle(inboxStyle);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationID, mBuilder.build());

        }


    }

    /**
     * Returns small_native_icon on every API level.
     */
    private int getNotificationIcon() {
        int useWhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.small_native_icon : R.drawable.small_native_icon;
        return useWhiteIcon;
    }
}
