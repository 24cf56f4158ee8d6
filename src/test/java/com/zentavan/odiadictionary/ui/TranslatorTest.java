/*
 * Exercises the online translator screen against the translation requests recorded by the StandIns
 * rule. It covers language picking, the chain of translation services, text passed in on open, and
 * the share, speak and voice buttons. The static language fields are reset before each test
 * because they live on the class and outlast any one screen. Helpers open the screen, pick a
 * language through a real picker, and type and translate while idling until the "Please Wait.."
 * text changes. They also read the path of the last request received.
 */
package com.zentavan.odiadictionary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentavan.odiadictionary.R;
import com.zentavan.odiadictionary.StandIns;
import com.zentavan.odiadictionary.customads.APICall;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {
    @Rule
    public StandIns standIns = new StandIns();
    /**
     * The screen under test, replaced by each call to open.
     */
    private OdiOnlineTranslatorActivity screen;
    /** Longer than MyMemory's limit of 500 characters. */
    private static final String LONG_TEXT = new String(new char[100]).replace("\0", "hello ");

    @Before
    public void resetLanguages() {
        // Request checks such as "lang=en-fr" and "sl=auto&tl=hi" depend on these two code pairs,
        // so both are reset.
        OdiOnlineTranslatorActivity.sourceLangCode = "en";
        OdiOnlineTranslatorActivity.targetLangCode = "hi";
        OdiOnlineTranslatorActivity.googleSourceLang = "auto";
        OdiOnlineTranslatorActivity.googleTargetLang = "hi";
    }

    @Test
    public void typedWordsShowTheirTranslationInThePickedTarget() {
        open(new Intent());
        // After pick, the target label reads French and the request carries lang=en-fr.
        pick(R.id.btn_target_lang, "French");
        assertEquals("French", text(R.id.btn_target_lang));
        translate("Good morning", "Bon matin");
        assertTrue(lastRequest().contains("lang=en-fr"));
    }

    @Test
    public void aPickedSourceChangesTheRequestAndLabelAndACancelledPickKeepsIt() {
        open(new Intent());
        pick(R.id.btn_source_lang, "French");
        assertEquals("French", text(R.id.btn_source_lang));
        // Opening the source picker again and returning RESULT_CANCELED with null data must leave
        // the source at French. The next request still using "fr-hi" shows this.
        screen.findViewById(R.id.btn_source_lang).performClick();
        ShadowActivity shadow = shadowOf(screen);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        translate("bonjour ami", "bonjour ami");
        assertTrue(lastRequest().contains("lang=fr-hi"));
    }

    @Test
    public void whenTheFirstServicesFailALaterOneInTheChainAnswers() throws Exception {
        // closedUrl gives a port nothing listens on, so the first service fails to connect. The
        // answer must then come from the request path /api/get?key=.
        APICall.YANDEXURL = closedUrl();
        open(new Intent());
        translate("Hello", "नमस्ते");
        assertTrue(lastRequest().startsWith("/api/get?key="));
        // LONG_TEXT is 100 copies of "hello ", 600 characters, so it is passed on to the
        // /translate_a/single path.
        translate(LONG_TEXT, LONG_TEXT.replace("hello", "नमस्ते"));
        assertTrue("an over-long text goes on to Google", lastRequest().startsWith("/translate_a/single?"));

        // With both earlier URLs closed, even a short text ends at /translate_a/single, which
        // carries the auto-to-hi pair.
        APICall.MYMEMORYURL = closedUrl();
        translate("Hello", "नमस्ते");
        assertTrue(lastRequest().startsWith("/translate_a/single?"));
        assertTrue(lastRequest().contains("sl=auto&tl=hi"));
    }

    @Test
    public void anOverLongMyMemoryQueryIsRetriedOnYandex() {
        open(new Intent());
        // The first request goes to /api/get, and the over-long text is then sent on to
        // /translate.
        screen.translateViaMyMemory(LONG_TEXT, true);
        // Waits for the start of the translated text, then compares the whole of it: each "hello"
        // becomes "नमस्ते".
        StandIns.idleUntil(() -> text(R.id.text_translated).startsWith("नमस्ते"));
        assertEquals(LONG_TEXT.replace("hello", "नमस्ते"), text(R.id.text_translated));
        assertTrue(standIns.translation.requests.get(0).startsWith("/api/get?"));
        assertTrue(lastRequest().startsWith("/translate?"));
    }

    @Test
    public void textHandedInOnOpenIsTranslatedAtOnceOnOneLine() {
        // The "headtranslation" extra is translated on open without pressing the button. The
        // newline becomes a space, as the q parameter "Hello world" shows.
        open(new Intent().putExtra("headtranslation", "Hello\nworld"));
        StandIns.idleUntil(() -> text(R.id.text_translated).equals("नमस्ते दुनिया"));
        assertEquals("नमस्ते दुनिया", text(R.id.text_translated));
        assertTrue(lastRequest().startsWith("/translate_a/single?"));
        assertTrue(lastRequest().contains("q=Hello world"));

        // With failWith set to 500, translateViaApiCall must end by showing "Network Error !!".
        standIns.translation.failWith = 500;
        screen.translateViaApiCall("Hello");
        assertTrue(StandIns.idleUntil(() -> text(R.id.text_translated).equals("Network Error !!")));
    }

    @Test
    public void shareWithAnEmptyBoxAsksForAWord() {
        open(new Intent());
        // With nothing typed, share only shows a toast.
        screen.findViewById(R.id.tv_btnShare).performClick();
        assertEquals("Please Enter Word", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speakHandsTheTextToTextToSpeech() {
        open(new Intent());
        ((EditText) screen.findViewById(R.id.ed_input)).setText("Good day");
        screen.findViewById(R.id.tv_btnRead).performClick();
        // ShadowTextToSpeech keeps the last engine built, and that engine's shadow keeps the last
        // text passed to speak.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("Good day", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void aVoiceResultFillsTheBox() {
        open(new Intent());
        screen.findViewById(R.id.tv_btnVoice).performClick();
        // The voice button must start RECOGNIZE_SPEECH for a result with request code 100, and the
        // result is fed back with that same intent.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", asked.intent.getAction());
        assertEquals(100, asked.requestCode);
        // Two candidates are returned, and only the first lands in the box.
        ArrayList<String> heard = new ArrayList<>(List.of("good morning", "good mourning"));
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("android.speech.extra.RESULTS", heard));
        assertEquals("good morning", text(R.id.ed_input));
    }

    private void open(Intent intent) {
        // setClass points the caller's intent at the translator, so callers only add extras.
        intent.setClass(RuntimeEnvironment.getApplication(), OdiOnlineTranslatorActivity.class);
        screen = Robolectric.buildActivity(OdiOnlineTranslatorActivity.class, intent).setup().get();
    }

    /** Taps a language button, filters the picker to one name, taps it and hands its result back. */
    private void pick(int button, String name) {
        screen.findViewById(button).performClick();
        ShadowActivity shadow = shadowOf(screen);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        // The picker is built with the intent the translator sent, so it sees whatever extras the
        // translator put there.
        SelectLangaugeActivity picker = Robolectric.buildActivity(SelectLangaugeActivity.class, request).setup().get();
        ((EditText) picker.findViewById(R.id.search_translate_language)).setText(name);
        ((ListView) picker.findViewById(R.id.language_list_view)).performItemClick(null, 0, 0);
        // The picker's result code and intent are handed back to the translator, as on a real
        // finish.
        shadow.receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private void translate(String words, String expected) {
        ((EditText) screen.findViewById(R.id.ed_input)).setText(words);
        screen.findViewById(R.id.btn_translate).performClick();
        // "Please Wait.." shows while a request runs. Idling until it changes means an answer or
        // an error has arrived.
        StandIns.idleUntil(() -> !text(R.id.text_translated).equals("Please Wait.."));
        assertEquals(expected, text(R.id.text_translated));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String lastRequest() {
        // Requests are appended in order, so the last entry is the most recent call.
        List<String> requests = standIns.translation.requests;
        return requests.get(requests.size() - 1);
    }

    private static String closedUrl() throws Exception {
        // Binding to port 0 picks a free loopback port. Closing the socket on return leaves that
        // port with nothing listening, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }
}
