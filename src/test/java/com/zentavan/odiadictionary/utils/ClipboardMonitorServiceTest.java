/*
 * Checks the clipboard monitor service. Once the service is created, copying new text posts one
 * notification whose tap intent opens the translator with the text under "headtranslation". The
 * same text copied twice posts only once, and with the ShowHead preference off a new copy posts
 * nothing. Notifications are counted through the shadow notification manager.
 */
package com.zentavan.odiadictionary.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.zentavan.odiadictionary.ui.OdiOnlineTranslatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ClipboardMonitorServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));

    @Test
    public void copiedTextPostsANotificationThatOpensTheTranslator() {
        // Only create is run and no start command is sent, so the service must begin listening to
        // the clipboard during create.
        Robolectric.buildService(ClipboardMonitorService.class).create();
        ClipboardHelper.copyText(app, "good morning");

        assertEquals(1, notifications.getAllNotifications().size());
        Notification notification = notifications.getAllNotifications().get(0);
        // contentIntent is a PendingIntent, and its shadow returns the intent it wraps.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(OdiOnlineTranslatorActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("good morning", tap.getStringExtra("headtranslation"));
    }

    @Test
    public void sameTextAgainOrShowHeadOffPostsNothing() {
        Robolectric.buildService(ClipboardMonitorService.class).create();
        ClipboardHelper.copyText(app, "hello");
        ClipboardHelper.copyText(app, "hello");
        // A second copy of "hello" adds nothing, so repeated text is ignored.
        assertEquals(1, notifications.getAllNotifications().size());

        // commit writes at once, so the next copy already reads ShowHead as false.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("ShowHead", false).commit();
        ClipboardHelper.copyText(app, "water");
        assertEquals(1, notifications.getAllNotifications().size());
    }
}
