/*
 * Tests the screen-size page. Its chips and buttons write a forced size to Settings.Global and a
 * forced density to Settings.Secure, each with a toast, and the page's info text follows the
 * forced density. Both this page and the screen-test page start the colour and touch test
 * activities.
 */
package com.torbefen.helper.ui.display;

import static com.torbefen.helper.TestSupport.idle;
import static com.torbefen.helper.TestSupport.openFromHome;
import static com.torbefen.helper.TestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.provider.Settings;
import android.widget.TextView;

import com.torbefen.helper.R;
import com.torbefen.helper.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenSizeScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets the toast and the refreshed info text appear before the test
        // reads them.
        idle();
    }

    private static String info(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvCurrentInfo)).getText().toString();
    }

    @Test
    public void forcedSizeAndDensityAreWrittenToastedShownAndReset() {
        ContentResolver resolver = app.getContentResolver();
        // Read before anything is forced, so the restored density can be compared with the real
        // one.
        int displayDpi = app.getResources().getDisplayMetrics().densityDpi;
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity a = c.get();
            openFromHome(a, R.string.screen_size);
            assertTrue(info(a), info(a).startsWith("Density: " + displayDpi + " dpi\n"));
            assertTrue(info(a), info(a).contains("Orientation: portrait"));

            tap(a, R.id.chip1080x1620);
            // The size is stored as "width,height" under display_size_forced; the test reads the
            // same key back.
            assertEquals("1080,1620", Settings.Global.getString(resolver, "display_size_forced"));
            assertEquals("Resolution set to 1080x1620", ShadowToast.getTextOfLatestToast());

            tap(a, R.id.btnSetDensity);
            assertEquals("320", Settings.Secure.getString(resolver, "display_density_forced"));
            assertEquals("Density set to 320 dpi", ShadowToast.getTextOfLatestToast());
            assertTrue(info(a), info(a).startsWith("Density: 320 dpi\n"));

            tap(a, R.id.btnResetSize);
            // A reset writes an empty string rather than leaving the key unset, so getString
            // returns "" here.
            assertEquals("", Settings.Global.getString(resolver, "display_size_forced"));
            assertEquals("Resolution reset", ShadowToast.getTextOfLatestToast());

            tap(a, R.id.btnResetDensity);
            assertEquals("", Settings.Secure.getString(resolver, "display_density_forced"));
            assertEquals("Density restored", ShadowToast.getTextOfLatestToast());
            // With the override cleared, the info line shows the display's own density again.
            assertTrue(info(a), info(a).startsWith("Density: " + displayDpi + " dpi\n"));
        }
    }

    @Test
    public void bothScreensStartTheColourAndTouchTests() {
        int[] titles = {R.string.screen_size, R.string.screen_test};
        for (int title : titles) {
            // Each title gets a fresh activity. getNextStartedActivity consumes the oldest started
            // intent, so each check reads the intent its own tap started.
            try (ActivityController<MainActivity> c = startMain()) {
                MainActivity a = c.get();
                openFromHome(a, title);
                tap(a, R.id.btnColorTest);
                assertEquals(ScreenColorTestActivity.class.getName(),
                        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
                tap(a, R.id.btnTouchTest);
                assertEquals(ScreenTouchTestActivity.class.getName(),
                        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
