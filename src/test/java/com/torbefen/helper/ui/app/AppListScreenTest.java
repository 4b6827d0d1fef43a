/*
 * Covers the app-management list reached from the home grid: ordering and filtering, the details
 * dialog, APK extraction with sharing, launching an app from its icon, and the adapter's change
 * rules. Apps are installed with AppFixtures before startMain, so the list's load sees them.
 * Loading, filtering and copying run off the main thread, so each test waits with idleUntil on a
 * visible result before laying the list out and reading its texts.
 */
package com.torbefen.helper.ui.app;

import static com.torbefen.helper.TestSupport.idle;
import static com.torbefen.helper.TestSupport.idleUntil;
import static com.torbefen.helper.TestSupport.layOutFully;
import static com.torbefen.helper.TestSupport.openFromHome;
import static com.torbefen.helper.TestSupport.startMain;
import static com.torbefen.helper.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.AppAdapter;
import com.torbefen.helper.R;
import com.torbefen.helper.ui.main.MainActivity;

import device.info.AppInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppListScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listShowsUserAppsNewestFirstAndSearchNarrowsAndClears() {
        // Install times 1000, 2000 and 3000 make Beta Maps newer than Alpha Notes. The system app
        // is newest of all but must stay hidden.
        AppFixtures.install("com.example.alpha", "Alpha Notes", false, 1000, "/data/app/alpha.apk");
        AppFixtures.install("org.sample.beta", "Beta Maps", false, 2000, "/data/app/beta.apk");
        AppFixtures.install("com.android.sysui", "System UI", true, 3000, "/system/app/sysui.apk");
        try (ActivityController<MainActivity> c = startMain()) {
            RecyclerView list = openAppList(c.get());
            List<String> shown = texts(list);
            assertTrue(shown.toString(), shown.indexOf("Beta Maps") >= 0
                    && shown.indexOf("Beta Maps") < shown.indexOf("Alpha Notes"));
            // The version line joins versionName and version code: install time 2000 shows as
            // "v1.2000 (2000)".
            assertTrue(shown.contains("org.sample.beta") && shown.contains("v1.2000 (2000)"));
            assertFalse(shown.contains("System UI"));

            EditText search = c.get().findViewById(R.id.searchEditText);
            // The filter ignores case, so "ALPHA" keeps Alpha Notes.
            search.setText("ALPHA");
            idle();
            layOutFully(list);
            assertTrue(texts(list).contains("Alpha Notes"));
            assertFalse(texts(list).contains("Beta Maps"));

            // Recreating replaces the activity, so the list and the search field are looked up
            // again. The query and its filter must both survive, as the checks below confirm.
            c.recreate();
            // After recreation the screen reloads behind its progress bar, so the list is read
            // only once the bar is no longer visible.
            idleUntil(() -> c.get().findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
            list = c.get().findViewById(R.id.appListRecyclerView);
            search = c.get().findViewById(R.id.searchEditText);
            layOutFully(list);
            assertEquals("ALPHA", search.getText().toString());
            assertTrue(texts(list).contains("Alpha Notes"));
            assertFalse(texts(list).contains("Beta Maps"));

            // Clearing the field empties it and brings back every user app.
            c.get().findViewById(R.id.clearSearchButton).performClick();
            idle();
            layOutFully(list);
            assertEquals("", search.getText().toString());
            assertTrue(texts(list).containsAll(Arrays.asList("Alpha Notes", "Beta Maps")));
        }
    }

    @Test
    public void tappingARowShowsItsDetailsWithPermissions() {
        AppFixtures.install("com.example.alpha", "Alpha Notes", false, 1000, "/data/app/alpha.apk",
                "android.permission.CAMERA", "android.permission.INTERNET");
        try (ActivityController<MainActivity> c = startMain()) {
            AppFixtures.rowOf(openAppList(c.get()), "Alpha Notes").performClick();
            // The dialog appears only after an asynchronous load, so the test waits for it before
            // reading its message.
            idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            assertTrue(message, message.contains("Target SDK: 34"));
            assertTrue(message, message.contains("Source dir: /data/app/alpha.apk"));
            // Permissions follow a header carrying their count, one per line, in the order they
            // were requested.
            assertTrue(message, message.contains(
                    "Requested permissions (2)\nandroid.permission.CAMERA\nandroid.permission.INTERNET"));
        }
    }

    @Test
    public void extractCopiesTheApkIntoTheCacheAndOffersIt_orToastsWhenItCannot() throws Exception {
        // Alpha points at a real file with known bytes, so the copy can be checked byte for byte.
        // Gone points at a path that does not exist.
        File apk = new File(app.getFilesDir(), "alpha.apk");
        Files.write(apk.toPath(), "APK-BYTES".getBytes(StandardCharsets.UTF_8));
        AppFixtures.install("com.example.alpha", "Alpha", false, 1000, apk.getPath());
        AppFixtures.install("com.example.gone", "Gone", false, 500, "/nonexistent/gone.apk");
        try (ActivityController<MainActivity> c = startMain()) {
            RecyclerView list = openAppList(c.get());
            AppFixtures.rowOf(list, "Alpha").findViewById(R.id.btnExtract).performClick();
            // The copy runs off the main thread. peek waits without consuming the intent, so
            // getNextStartedActivity below still returns it.
            idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            // The copy is named from the label and versionName: Alpha with version 1.1000 becomes
            // Alpha_v1.1000.apk under extracted_apks in the cache dir.
            File copy = new File(app.getCacheDir(), "extracted_apks/Alpha_v1.1000.apk");
            assertEquals("APK-BYTES", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
            Intent chooser = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the share intent. Its stream is a content URI under the app's
            // FileProvider authority, not a file path.
            Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content://com.torbefen.helper.fileprovider/extracted_apks/Alpha_v1.1000.apk", shared.toString());

            // A missing source file fails the copy and shows the extract-failed toast.
            AppFixtures.rowOf(list, "Gone").findViewById(R.id.btnExtract).performClick();
            idleUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals(app.getString(R.string.app_extract_failed), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void tappingTheIconLaunchesTheAppOrToastsWithoutALauncher() {
        AppFixtures.install("com.example.alpha", "Alpha", false, 1000, "/data/app/alpha.apk");
        AppFixtures.install("com.example.quiet", "Quiet", false, 500, "/data/app/quiet.apk");
        // Only Alpha gets a launcher activity. Quiet has none, which drives the toast branch.
        ComponentName main = new ComponentName("com.example.alpha", "com.example.alpha.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        try (ActivityController<MainActivity> c = startMain()) {
            RecyclerView list = openAppList(c.get());
            AppFixtures.rowOf(list, "Alpha").findViewById(R.id.ivAppIcon).performClick();
            assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());

            AppFixtures.rowOf(list, "Quiet").findViewById(R.id.ivAppIcon).performClick();
            assertEquals("No launcher activity found", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void adapterRebindsARowOnlyWhenNameOrVersionCodeChanges() {
        // A one-element array, so the anonymous observer can add to it.
        int[] changes = {0};
        AppAdapter adapter = new AppAdapter(a -> Unit.INSTANCE, a -> Unit.INSTANCE);
        // Counts only changed items, so the insert from the first submission adds nothing.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                changes[0] += itemCount;
            }
        });
        adapter.submitList(List.of(info("Alpha", "1.0", 1)));
        // A new versionName alone is not a change, so nothing is rebound.
        submitAndWait(adapter, info("Alpha", "1.0-renamed", 1));
        assertEquals(0, changes[0]);
        // A new version code rebinds the single row, so the count becomes 1.
        submitAndWait(adapter, info("Alpha", "1.0", 2));
        assertEquals(1, changes[0]);
        // A new name rebinds it again, so the count becomes 2.
        submitAndWait(adapter, info("Alpha Pro", "1.0", 2));
        assertEquals(2, changes[0]);
    }

    private static AppInfo info(String name, String versionName, long versionCode) {
        return new AppInfo(name, "com.example.alpha", null, versionName, versionCode, "/a.apk", false, 1);
    }

    /**
     * Comparing runs off the main thread, so this waits until the adapter has published this exact
     * instance. Checking identity tells the new item from the old one even when the two compare
     * equal.
     */
    private static void submitAndWait(AppAdapter adapter, AppInfo item) {
        adapter.submitList(List.of(item));
        idleUntil(() -> adapter.getCurrentList().get(0) == item);
    }

    /**
     * Opens the list from home and waits for the load to fill the adapter. It then lays out every
     * row so that texts and rowOf can see them all.
     */
    private RecyclerView openAppList(MainActivity activity) {
        openFromHome(activity, R.string.app_management);
        RecyclerView list = activity.findViewById(R.id.appListRecyclerView);
        assertNotNull(list);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        layOutFully(list);
        return list;
    }
}
