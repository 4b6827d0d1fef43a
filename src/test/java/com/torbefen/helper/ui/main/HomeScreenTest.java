/*
 * Tests the home screen of MainActivity: the order of features and headers in the grid, the footer
 * dialog that leads to Google Play services settings, and the native ad container. Each test
 * starts the activity with startMain inside try-with-resources and lays the grid out with
 * layOutFully before reading its child views.
 */
package com.torbefen.helper.ui.main;

import static com.torbefen.helper.TestSupport.idle;
import static com.torbefen.helper.TestSupport.layOutFully;
import static com.torbefen.helper.TestSupport.startMain;
import static com.torbefen.helper.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.NativeAdLoader;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.torbefen.helper.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeGridShowsTwelveFeaturesUnderFiveHeadersAndTheFooter() {
        try (ActivityController<MainActivity> c = startMain()) {
            RecyclerView grid = c.get().findViewById(R.id.featureRecyclerView);
            layOutFully(grid);
            // Twelve feature items, five section headers and one footer make 18 adapter items.
            assertEquals(12 + 5 + 1, grid.getAdapter().getItemCount());
            List<String> shown = texts(grid);
            // Some labels appear twice, once as a section header and once as an item ("Hardware
            // info", "App management", "Network helper").
            List<String> expectedOrder = Arrays.asList(
                    "Device", "Device info", "Ad ID",
                    "Display", "Screen size", "Screen test",
                    "Hardware info", "Key handle", "Camera", "Hardware lab", "Hardware info",
                    "App management", "App management", "App test",
                    "Network helper", "Network helper", "Network tools",
                    "Enable Google Play services");
            // Checks for an ordered subsequence: each text is searched only after the previous
            // match, and other texts may lie between. For example, the first "Hardware info"
            // matches the header, and the second must come after "Hardware lab".
            int from = 0;
            for (String text : expectedOrder) {
                int at = shown.subList(from, shown.size()).indexOf(text);
                assertTrue(text + " missing or out of order in " + shown, at >= 0);
                from += at + 1;
            }
            assertEquals("Device Helper", String.valueOf(c.get().getSupportActionBar().getTitle()));
        }
    }

    @Test
    public void footerDialogOkOpensPlayServicesDetailsAndCancelDoesNothing() {
        try (ActivityController<MainActivity> c = startMain()) {
            Application app = RuntimeEnvironment.getApplication();
            RecyclerView grid = c.get().findViewById(R.id.featureRecyclerView);
            layOutFully(grid);
            // The footer is the last child of the fully laid-out grid.
            View footer = grid.getChildAt(grid.getChildCount() - 1);

            footer.performClick();
            idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
            // Cancel neither starts an activity nor shows a toast.
            assertNull(shadowOf(app).getNextStartedActivity());
            assertNull(ShadowToast.getLatestToast());

            footer.performClick();
            idle();
            dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The dialog message is the gms_tips string.
            assertEquals(app.getString(R.string.gms_tips),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            ok.performClick();
            idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            // OK opens the app details settings page for the com.google.android.gms package as a
            // new task and shows the gms_enable_tips toast.
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
            assertEquals("package:com.google.android.gms", started.getDataString());
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            assertEquals(app.getString(R.string.gms_enable_tips), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void nativeAdContainerHidesWithoutAdAndShowsAServedAd() {
        try (ActivityController<MainActivity> c = startMain()) {
            FrameLayout container = c.get().findViewById(R.id.adContainer);
            // The container stays GONE until an ad has been shown.
            assertEquals(View.GONE, container.getVisibility());

            NativeAd first = new NativeAd("Headline", "Body text", "Install", "Maker", null);
            // The ad passed to serveNextAd is the one showAdIn receives next.
            AdLoader.serveNextAd(first);
            NativeAdLoader.INSTANCE.showAdIn(container);
            idle();
            assertEquals(View.VISIBLE, container.getVisibility());
            List<String> shown = texts(container);
            assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Headline", "Body text", "Install", "Maker")));
            // This ad has no icon, the fifth constructor argument being null, and its icon view
            // stays GONE while the texts are shown.
            assertEquals(View.GONE, container.findViewById(R.id.ad_app_icon).getVisibility());

            // A second ad in the same container replaces the first, which is destroyed.
            AdLoader.serveNextAd(new NativeAd("Second", "Other body", "Open", "Maker", null));
            NativeAdLoader.INSTANCE.showAdIn(container);
            idle();
            assertTrue(texts(container).contains("Second"));
            // The replaced ad's headline reads null afterwards, and the test uses that to observe
            // its destruction.
            assertNull(first.getHeadline());
        }
    }
}
