package com.zentavan.odiadictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.zentavan.odiadictionary.customads.UtilSharePref;
import com.zentavan.odiadictionary.ui.OdiMainActivity;
import com.zentavan.odiadictionary.ui.OdiSplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its host does (the Application, then the launcher activity) against the
 * stand-in servers, follows it to the screen it ends on, and reports that screen's texts and a
 * screenshot. It is also the test of the launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public StandIns standIns = new StandIns();

    @Test
    public void startsOnTheMainScreenWithTheFetchedAdSettings() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(OdiSplashActivity.class, launcher).setup();

        StandIns.idleUntil(() -> app.peekNextStartedActivity() != null);
        Activity screen = StandIns.open(app, OdiMainActivity.class);
        assertNotNull("the splash ends on the main screen", screen);
        assertEquals("12", UtilSharePref.getString(UtilSharePref.APP_ID));

        StandIns.idleUntil(() -> false);
        View root = screen.getWindow().getDecorView();
        System.out.println("Open screen: " + screen.getClass().getSimpleName());
        printTexts(root, "  ");
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
