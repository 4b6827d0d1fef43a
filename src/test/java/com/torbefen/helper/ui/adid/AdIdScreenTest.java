/*
 * Drives the advertising-id screen through the real start path. Each test opens it from the home
 * grid, waits for the IO-thread fetch to hide the progress bar, then checks the shown texts,
 * toasts, clipboard and started intents. Play services presence is set up by installing a package
 * record. The id the fetch reads lives in the shared preferences named by
 * AdvertisingIdClient.PREFS under KEY_ID, so tests seed it with storeId before starting or before
 * pressing Refresh.
 */
package com.torbefen.helper.ui.adid;

import static com.torbefen.helper.TestSupport.idleUntil;
import static com.torbefen.helper.TestSupport.openFromHome;
import static com.torbefen.helper.TestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.torbefen.helper.R;
import com.torbefen.helper.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdIdScreenTest {

    /**
     * Package name that installPlayServices registers and that the ad-settings handler in the last
     * test claims.
     */
    private static final String GMS = "com.google.android.gms";

    /**
     * Each test gets a fresh Application, so package records and preferences set through it do not
     * carry into the next test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A bare PackageInfo with an ApplicationInfo is enough for the screen to find the package. The
     * first and third tests call this; the second leaves it out to reach the failure path.
     */
    private void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = GMS;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = GMS;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * commit writes synchronously, so the value is in place before the activity starts or Refresh
     * triggers the next fetch.
     */
    private void storeId(String id) {
        app.getSharedPreferences(AdvertisingIdClient.PREFS, Context.MODE_PRIVATE)
                .edit().putString(AdvertisingIdClient.KEY_ID, id).commit();
    }

    /** Opens the screen from home and waits until the fetch has answered. */
    private static void open(MainActivity activity) {
        openFromHome(activity, R.string.ad_id);
        awaitFetch(activity);
    }

    /** The fetch runs on an IO thread; the progress bar hides when its answer is shown. */
    private static void awaitFetch(MainActivity activity) {
        // Polls for at most ten seconds, then asserts, so a fetch that never answers fails here
        // rather than on a later text check.
        idleUntil(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMaskedIdUnmasksKeepsItOnRefreshAndCopiesIt() {
        installPlayServices();
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity a = c.get();
            open(a);
            // No id was seeded, yet after the first fetch the preferences hold a 36-character id.
            // The expected value is therefore read back from there instead of being fixed in the
            // test.
            String id = app.getSharedPreferences(AdvertisingIdClient.PREFS, Context.MODE_PRIVATE)
                    .getString(AdvertisingIdClient.KEY_ID, null);
            assertEquals(36, id.length());
            // The masked form is 22 characters: the first 8 and the last 4 of the 36-character id,
            // joined by "****-****-".
            assertEquals(id.substring(0, 8) + "****-****-" + id.substring(32), text(a, R.id.tvAdId));
            assertEquals("Ad tracking: not limited", text(a, R.id.tvTrackStatus));
            assertEquals(a.getString(R.string.ad_id_diagnosis_ok), text(a, R.id.tvDiagnosis));
            assertTrue(text(a, R.id.tvFetchMeta).startsWith("Fetched "));

            // Toggling unmasks in place: the full id is shown and the button label switches to the
            // hide text.
            a.findViewById(R.id.btnToggleMask).performClick();
            assertEquals(id, text(a, R.id.tvAdId));
            assertEquals(a.getString(R.string.ad_id_hide_part), text(a, R.id.btnToggleMask));

            // Refresh must not reset the toggle, so after a second fetch the id is still unmasked.
            a.findViewById(R.id.btnRefresh).performClick();
            awaitFetch(a);
            assertEquals(id, text(a, R.id.tvAdId));

            // Copy puts the full id, not the masked text, on the clipboard and confirms with a
            // toast.
            a.findViewById(R.id.btnCopy).performClick();
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(a.getString(R.string.ad_id_copy_success), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void withoutPlayServicesShowsThatDiagnosisAndCopyFails() {
        // No Play services package is installed here, so the fetch fails. The id text shows the
        // failure string, the diagnosis names Play services, and the tracking line is hidden.
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity a = c.get();
            open(a);
            assertEquals(a.getString(R.string.ad_id_get_failed), text(a, R.id.tvAdId));
            assertEquals(a.getString(R.string.ad_id_error_play_services), text(a, R.id.tvDiagnosis));
            assertEquals(View.GONE, a.findViewById(R.id.tvTrackStatus).getVisibility());

            // Copy with no id toasts the failure string and leaves the clipboard empty, so
            // getPrimaryClip returns null.
            a.findViewById(R.id.btnCopy).performClick();
            assertEquals(a.getString(R.string.ad_id_get_failed), ShadowToast.getTextOfLatestToast());
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            assertNull(clipboard.getPrimaryClip());
        }
    }

    @Test
    public void blankIdIsAnEmptyIdErrorAndAllZeroIdShowsTheAllZeroDiagnosis() {
        installPlayServices();
        // A whitespace-only id counts as empty and gets the empty-id diagnosis rather than being
        // masked.
        storeId("   ");
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity a = c.get();
            open(a);
            assertEquals(a.getString(R.string.ad_id_error_empty), text(a, R.id.tvDiagnosis));

            // Seeding a new value and tapping Refresh reruns the fetch in the same activity. The
            // masking rule gives "00000000" + "****-****-" + "0000".
            storeId("00000000-0000-0000-0000-000000000000");
            a.findViewById(R.id.btnRefresh).performClick();
            awaitFetch(a);
            assertEquals("00000000****-****-0000", text(a, R.id.tvAdId));
            assertEquals(a.getString(R.string.ad_id_diagnosis_all_zero), text(a, R.id.tvDiagnosis));
        }
    }

    @Test
    public void adSettingsOpenTheFirstHandledIntentElseToast() {
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity a = c.get();
            open(a);
            // With no activity resolving the ad-settings action, the tap shows a toast and starts
            // nothing.
            a.findViewById(R.id.btnOpenAdSettings).performClick();
            assertEquals(a.getString(R.string.ad_id_settings_not_available), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(app).getNextStartedActivity());

            // Registering a resolver for that action makes the same tap start it, and the shadow
            // records it as the next started activity.
            ResolveInfo handler = new ResolveInfo();
            handler.activityInfo = new ActivityInfo();
            handler.activityInfo.packageName = GMS;
            handler.activityInfo.name = GMS + ".AdsSettingsActivity";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent("com.google.android.gms.settings.ADS_SETTINGS"), handler);
            a.findViewById(R.id.btnOpenAdSettings).performClick();
            assertEquals("com.google.android.gms.settings.ADS_SETTINGS",
                    shadowOf(app).getNextStartedActivity().getAction());
        }
    }
}
