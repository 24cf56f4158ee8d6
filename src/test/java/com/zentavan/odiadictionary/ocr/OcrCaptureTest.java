/*
 * Drives the OCR capture screen end to end under Robolectric with native graphics, so a bitmap
 * with real drawn text reaches the text recognizer. The capture helper starts the activity and
 * checks that it asked the camera for a picture. It then hands back a white bitmap with the given
 * words in black as the camera's result. One test follows the recognised text into the translator,
 * which must show it as input and fill in its translation. The other sends a blank picture and
 * expects a toast, no new screen and the capture activity finishing.
 */
package com.zentavan.odiadictionary.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.provider.MediaStore;
import android.widget.TextView;

import com.zentavan.odiadictionary.R;
import com.zentavan.odiadictionary.StandIns;
import com.zentavan.odiadictionary.ui.OdiOnlineTranslatorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrCaptureTest {
    @Rule
    public StandIns standIns = new StandIns();

    /**
     * Shadow of the application, used to read and clear the queue of activities that the code
     * under test starts.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void printedWordsEndTranslatedInTheTranslator() {
        // The translator's language codes are static fields, so they are set before the capture
        // leads to the translator. The expected Hindi text depends on this English-to-Hindi pair.
        OdiOnlineTranslatorActivity.sourceLangCode = "en";
        OdiOnlineTranslatorActivity.targetLangCode = "hi";
        capture("good morning");

        OdiOnlineTranslatorActivity translator = StandIns.open(app, OdiOnlineTranslatorActivity.class);
        TextView input = translator.findViewById(R.id.ed_input);
        TextView result = translator.findViewById(R.id.text_translated);
        assertEquals("good morning", input.getText().toString());
        assertTrue(StandIns.idleUntil(() -> result.getText().toString().equals("अच्छा सुबह")));
    }

    @Test
    public void blankPictureSaysNoTextAndOpensNothing() {
        Activity ocr = capture("");
        assertEquals("No Text Found", ShadowToast.getTextOfLatestToast());
        assertNull(app.getNextStartedActivity());
        assertTrue(ocr.isFinishing());
    }

    private Activity capture(String words) {
        Activity ocr = Robolectric.buildActivity(OcrCaptureActivity.class).setup().get();
        Intent camera = shadowOf(ocr).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera request made during setup is removed here. The blank-picture test's null
        // check therefore sees only what the result handling starts.
        app.clearNextStartedActivities();

        // A 640 by 160 white frame with 64-pixel text at x 30 and baseline y 100 leaves a margin
        // around the single line of words.
        Bitmap picture = Bitmap.createBitmap(640, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        canvas.drawText(words, 30, 100, paint);
        // The bitmap goes back under the "data" extra with RESULT_OK, the form of a successful
        // image-capture result.
        shadowOf(ocr).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        return ocr;
    }
}
