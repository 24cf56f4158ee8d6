package com.zentavan.odiadictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

import java.net.URI;
import java.util.function.BooleanSupplier;

import standin.AdsBackendServer;
import standin.TranslationServer;

/**
 * Test host helpers: starts the stand-in servers on the ports the app's settings name, idles the
 * main looper as Android would while answers arrive, and opens the screens an activity starts.
 */
public class StandIns extends ExternalResource {
    public AdsBackendServer ads;
    public TranslationServer translation;

    @Override
    protected void before() throws Throwable {
        ads = AdsBackendServer.start(URI.create(System.getProperty("odia.ads.url")).getPort());
        translation = TranslationServer.start(URI.create(System.getProperty("odia.google.url")).getPort());
    }

    @Override
    protected void after() {
        ads.stop();
        translation.stop();
    }

    /** Runs the main looper until the condition holds or ten seconds pass; returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    /** Opens the activity the app started last, as the system would. */
    public static <T extends Activity> T open(ShadowApplication app, Class<T> type) {
        Intent intent = app.getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName())) {
            intent = app.getNextStartedActivity();
        }
        return intent == null ? null : Robolectric.buildActivity(type, intent).setup().get();
    }
}
