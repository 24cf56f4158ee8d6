/*
 * Checks the language picker. Typing in its search box narrows the list by name regardless of
 * case, and clearing the box restores every language. Tapping a row returns a result and finishes
 * the picker. Each pick returns two codes, "gle" and "yndx", with "glename" holding the display
 * name. A language with no "yndx" code gets an empty string there.
 */
package com.zentavan.odiadictionary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zentavan.odiadictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguagePickerTest {

    @Test
    public void theFilterNarrowsTheListAndAPickReturnsTheCodes() {
        SelectLangaugeActivity picker = Robolectric.setupActivity(SelectLangaugeActivity.class);
        EditText search = picker.findViewById(R.id.search_translate_language);
        ListView list = picker.findViewById(R.id.language_list_view);
        // The full count is taken before filtering, so it can be compared once the box is cleared.
        int all = list.getAdapter().getCount();

        search.setText("HIN");
        // The adapter is fetched again after typing, so the check covers whatever adapter the list
        // holds now.
        ListAdapter shown = list.getAdapter();
        // "HIN" matches three names: Hindi and two that start with "Chinese (". So the filter
        // matches anywhere in a name, and finding "Hindi" from upper case shows that it ignores
        // case.
        assertEquals(3, shown.getCount());
        int hindi = -1;
        for (int i = 0; i < shown.getCount(); i++) {
            String name = (String) shown.getItem(i);
            assertTrue(name, name.equals("Hindi") || name.startsWith("Chinese ("));
            // Records Hindi's position, because its index among the filtered rows is not fixed by
            // the test.
            hindi = name.equals("Hindi") ? i : hindi;
        }
        search.setText("");
        assertEquals(all, list.getAdapter().getCount());
        // Lower-case "hin" is typed before the click, so the position found under "HIN" must again
        // point at Hindi.
        search.setText("hin");

        list.performItemClick(null, hindi, hindi);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("hi", result.getStringExtra("gle"));
        assertEquals("Hindi", result.getStringExtra("glename"));
        assertEquals("hi", result.getStringExtra("yndx"));
        assertTrue(picker.isFinishing());

        // A new picker is needed because the first one has finished.
        picker = Robolectric.setupActivity(SelectLangaugeActivity.class);
        ((EditText) picker.findViewById(R.id.search_translate_language)).setText("Zulu");
        ((ListView) picker.findViewById(R.id.language_list_view)).performItemClick(null, 0, 0);
        // Position 0 after filtering on "Zulu" is the row whose "gle" code must be "zu".
        assertEquals("zu", shadowOf(picker).getResultIntent().getStringExtra("gle"));
        assertEquals("a language Yandex lacks gets an empty code", "", shadowOf(picker).getResultIntent().getStringExtra("yndx"));
    }
}
