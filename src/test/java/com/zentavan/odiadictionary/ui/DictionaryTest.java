/*
 * Checks the offline dictionary screen against its bundled word database: first launch, prefix
 * search, and favourites saved from the word list and from the online translator. The static
 * helpers either read the shared word list's rows, type into the search box, or press the
 * favourites button and then read the rows again. Each assertion therefore sees what the list
 * shows at that moment. Rows take the form "word – meaning". The favourites tests open a fresh
 * main screen to show that saved entries outlast one activity.
 */
package com.zentavan.odiadictionary.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentavan.odiadictionary.OdiaTranslatorApp;
import com.zentavan.odiadictionary.R;
import com.zentavan.odiadictionary.StandIns;
import com.zentavan.odiadictionary.database.DictionaryDbHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    @Rule
    public StandIns standIns = new StandIns();

    OdiaTranslatorApp app = (OdiaTranslatorApp) RuntimeEnvironment.getApplication();

    /**
     * Builds a new main screen through the full setup lifecycle, so each call gives a separate
     * instance reading the same database.
     */
    static OdiMainActivity main() {
        return Robolectric.setupActivity(OdiMainActivity.class);
    }

    /**
     * Reads rows through the adapter with getItemAtPosition, so no laid-out child views are
     * needed. Each item is cast to String.
     */
    static List<String> rows(Activity screen) {
        ListView list = screen.findViewById(R.id.list_words);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add((String) list.getItemAtPosition(i));
        }
        return rows;
    }

    /**
     * The list is read right after the text is set, so the test relies on the search running
     * synchronously on the text change.
     */
    static List<String> search(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.ed_search)).setText(text);
        return rows(screen);
    }

    static List<String> favourites(Activity screen) {
        screen.findViewById(R.id.btn_favourites).performClick();
        return rows(screen);
    }

    @Test
    public void freshInstallCopiesTheAssetOnceAndOpensWithRandomWords() {
        // The database file must already exist under that name before any screen is opened, so the
        // copy happens at application start.
        assertTrue(app.getDatabasePath("odiafont.ttf").exists());
        OdiMainActivity screen = main();
        List<String> words = rows(screen);
        // With an empty search the list holds five entries. The pattern requires a word, a spaced
        // dash and a meaning that does not start with a blank.
        assertEquals(5, words.size());
        assertTrue(words.get(0), words.get(0).matches("\\w+ – \\S.*"));

        ((ListView) screen.findViewById(R.id.list_words)).performItemClick(null, 0, 0);
        // Calling createDatabase again after the tap must not overwrite the file. Otherwise the
        // favourite just saved would be missing from the next list.
        new DictionaryDbHelper(app).createDatabase();
        assertEquals(words.subList(0, 1), favourites(screen));
    }

    @Test
    public void typingAPrefixListsTheMatchingWordsFromTheAsset() {
        OdiMainActivity screen = main();
        // ShadowCloseGuard records resources dropped without being closed. Equal counts before and
        // after the searches show that no cursor was left open.
        int open = ShadowCloseGuard.getErrors().size();
        assertEquals(asList("apple – ସେଓ", "apply – ପ୍ରୟୋଗ କରିବା"), search(screen, "app"));
        // A prefix with no match gives an empty list.
        assertEquals(asList(), search(screen, "ee"));
        assertEquals("each search closes its cursor", open, ShadowCloseGuard.getErrors().size());
        // Clearing the box brings back five entries, as at launch.
        assertEquals(5, search(screen, "").size());
    }

    @Test
    public void aTappedWordAppearsInTheFavourites() {
        OdiMainActivity screen = main();
        // A fresh install starts with no favourites.
        assertEquals(asList(), favourites(screen));
        search(screen, "book");
        ((ListView) screen.findViewById(R.id.list_words)).performItemClick(null, 0, 0);
        // Favourites are read from a new main screen, so the tap must have been stored and not
        // only held in the first screen's list.
        assertEquals(asList("book – ବହି"), favourites(main()));
    }

    @Test
    public void aTranslationSavedInTheTranslatorAppearsInTheFavourites() {
        OdiOnlineTranslatorActivity.sourceLangCode = "en";
        OdiOnlineTranslatorActivity.targetLangCode = "hi";
        OdiOnlineTranslatorActivity translator = Robolectric.setupActivity(OdiOnlineTranslatorActivity.class);
        ((EditText) translator.findViewById(R.id.ed_input)).setText("water");
        translator.findViewById(R.id.btn_translate).performClick();
        TextView result = translator.findViewById(R.id.text_translated);
        // Translation finishes asynchronously, so the looper is idled until the result appears.
        // The favourite button is pressed only then, and the saved entry pairs the input with that
        // result.
        assertTrue(StandIns.idleUntil(() -> result.getText().toString().equals("पानी")));
        translator.findViewById(R.id.tv_btnFav).performClick();
        assertEquals(asList("water – पानी"), favourites(main()));
    }
}
