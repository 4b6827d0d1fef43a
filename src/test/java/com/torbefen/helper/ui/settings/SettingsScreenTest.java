/*
 * Robolectric tests for the settings screen, which is opened from the toolbar menu. Picking a
 * language stores its code under key_language in the settings_prefs preferences and recreates the
 * activity in that language, so its views must be found again from the controller. The tests also
 * check the version line, the About dialog, and that the settings menu item is hidden only while
 * settings is shown.
 */
package com.torbefen.helper.ui.settings;

import static com.torbefen.helper.TestSupport.idle;
import static com.torbefen.helper.TestSupport.startMain;
import static com.torbefen.helper.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.torbefen.helper.R;
import com.torbefen.helper.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private static Toolbar toolbar(MainActivity activity) {
        return activity.findViewById(R.id.toolbar);
    }

    private static void openSettings(MainActivity activity) {
        // performIdentifierAction returns true only when the item is found and handled, so a
        // missing or unhandled settings item fails here.
        assertTrue(toolbar(activity).getMenu().performIdentifierAction(R.id.action_settings, 0));
        idle();
    }

    /** Opens the language dialog, checks which language is ticked, and picks another. */
    private static void pickLanguage(MainActivity activity, int expectedChecked, int pick) {
        activity.findViewById(R.id.layoutLanguage).performClick();
        idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The dialog offers exactly two languages: index 0 is English and index 1 is Chinese, as
        // the stored codes "en" and "zh" show.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(expectedChecked, list.getCheckedItemPosition());
        // The item is clicked with a null view, and its position also serves as its id.
        list.performItemClick(null, pick, pick);
        idle();
    }

    private static String storedLanguage() {
        // Reads the stored code straight from preferences; this gives null if no language has been
        // picked.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings_prefs", Context.MODE_PRIVATE)
                .getString("key_language", null);
    }

    @Test
    public void pickingChineseRecreatesTheScreenInChineseAndEnglishSwitchesBack() {
        try (ActivityController<MainActivity> c = startMain()) {
            openSettings(c.get());
            assertEquals("Settings", String.valueOf(c.get().getSupportActionBar().getTitle()));

            pickLanguage(c.get(), 0, 1);
            assertEquals("zh", storedLanguage());
            // Taken again from the controller because picking a language recreates the activity.
            MainActivity recreated = c.get();
            assertEquals("设置", String.valueOf(recreated.getSupportActionBar().getTitle()));
            assertTrue(texts(recreated.findViewById(R.id.layoutLanguage)).contains("语言"));
            assertEquals("版本 1.0", ((TextView) recreated.findViewById(R.id.tvVersionInfo)).getText().toString());

            // Chinese is now the ticked item (index 1), and English (index 0) is picked.
            pickLanguage(recreated, 1, 0);
            assertEquals("en", storedLanguage());
            assertEquals("Settings", String.valueOf(c.get().getSupportActionBar().getTitle()));
            assertTrue(texts(c.get().findViewById(R.id.layoutLanguage)).contains("Language"));
        }
    }

    @Test
    public void showsTheInstalledVersionAndTheAboutDialog() {
        try (ActivityController<MainActivity> c = startMain()) {
            openSettings(c.get());
            assertEquals("Version 1.0", ((TextView) c.get().findViewById(R.id.tvVersionInfo)).getText().toString());

            c.get().findViewById(R.id.layoutAbout).performClick();
            idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(texts(dialog.getWindow().getDecorView()).contains("Device Helper"));
            String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            // The message starts with the version line, followed by the app's description.
            assertTrue(message, message.startsWith("Version 1.0\nA toolbox for inspecting this device"));
        }
    }

    @Test
    public void settingsMenuItemIsHiddenOnTheSettingsScreenOnly() {
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity activity = c.get();
            assertTrue(toolbar(activity).getMenu().findItem(R.id.action_settings).isVisible());

            openSettings(activity);
            assertFalse(toolbar(activity).getMenu().findItem(R.id.action_settings).isVisible());

            // Back leaves settings, and the settings item becomes visible again.
            activity.getOnBackPressedDispatcher().onBackPressed();
            idle();
            assertTrue(toolbar(activity).getMenu().findItem(R.id.action_settings).isVisible());
        }
    }
}
