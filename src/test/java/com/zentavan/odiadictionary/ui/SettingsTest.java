/*
 * Covers the settings screen and the translator's toolbar menu. The show-head switch must write
 * its preference, and each link or menu item must start the expected screen or intent. Started
 * activities are taken one at a time from the application's queue, so each click is followed
 * directly by the check on what it started. Two shared helpers fix the shape of two intents. The
 * rate intent is a view of the market_link string. The share intent is a chooser wrapping a send
 * whose text includes that link.
 */
package com.zentavan.odiadictionary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.preference.TwoStatePreference;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.zentavan.odiadictionary.R;
import com.zentavan.odiadictionary.StandIns;
import com.zentavan.odiadictionary.ocr.OcrCaptureActivity;
import com.zentavan.odiadictionary.utils.PreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public StandIns standIns = new StandIns();

    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void settingsShowsTheSwitchAndItsLinksOpenTheirScreens() {
        Activity settings = Robolectric.buildActivity(OdiSettingsActivity.class).setup().get();
        // The preferences live in a framework PreferenceFragment placed in the frame layout, and
        // the switch is found by its "ShowHead" key.
        PreferenceFragment list = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.frameLayout);
        TwoStatePreference showHead = (TwoStatePreference) list.findPreference("ShowHead");
        // The switch starts checked, so the preference defaults to on.
        assertTrue(showHead.isChecked());
        showHead.setChecked(false);
        // Reading back through PreferenceHelper shows that setChecked stored the value, not just
        // changed the view.
        assertFalse(new PreferenceHelper(settings).getBooleanPreference("ShowHead"));

        // Clears whatever setup started, so the first check reads the intent from the translator
        // link.
        app.clearNextStartedActivities();
        settings.findViewById(R.id.tv_btnTranslatorSettings).performClick();
        assertEquals(OdiOnlineTranslatorActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.tv_btnOcrSettings).performClick();
        assertEquals(OcrCaptureActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.tv_btnRate).performClick();
        assertRate(app.getNextStartedActivity());
        settings.findViewById(R.id.tv_btnShareApp).performClick();
        assertShare(app.getNextStartedActivity());
    }

    @Test
    public void translatorMenuItemsDoWhatTheirHandlersSay() {
        Activity translator = Robolectric.buildActivity(OdiOnlineTranslatorActivity.class).setup().get();
        // The items are reached through the toolbar's own menu.
        Menu menu = ((Toolbar) translator.findViewById(R.id.toolbar)).getMenu();
        app.clearNextStartedActivities();

        // performIdentifierAction returns true only when the item is handled, and the about item
        // must show a dialog.
        assertTrue(menu.performIdentifierAction(R.id.action_about, 0));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        menu.performIdentifierAction(R.id.action_new_menu_rate, 0);
        assertRate(app.getNextStartedActivity());
        // The item with the settings id is expected to start the share chooser.
        menu.performIdentifierAction(R.id.action_settings, 0);
        assertShare(app.getNextStartedActivity());
        // Checked before exit, so finishing is known to come from the exit item alone.
        assertFalse(translator.isFinishing());
        menu.performIdentifierAction(R.id.action_exit, 0);
        assertTrue(translator.isFinishing());
    }

    /**
     * The rate intent must be ACTION_VIEW with the market_link string as its data.
     */
    private static void assertRate(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.market_link), intent.getDataString());
    }

    /**
     * The send intent is read from the chooser's EXTRA_INTENT, and its text must contain the
     * market link.
     */
    private static void assertShare(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                RuntimeEnvironment.getApplication().getString(R.string.market_link)));
    }
}
