/*
 * Checks the app-test screen: its settings shortcuts, what happens when no app handles one, and
 * the permission list it opens. Each test starts from the home grid. The shadow application
 * records started activities, which the tests read in order with getNextStartedActivity. The
 * permission list is reached through navigation and filled asynchronously from apps installed with
 * AppFixtures.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torbefen.helper.R;
import com.torbefen.helper.ui.main.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTestScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachSettingsButtonStartsItsSettingsAction() {
        try (ActivityController<MainActivity> c = startMain()) {
            openFromHome(c.get(), R.string.app_test);
            // buttons and actions are parallel arrays: the button at each index must start the
            // action at the same index.
            int[] buttons = {R.id.btnSystemSettings, R.id.btnDeveloperOptions, R.id.btnAccessibilitySettings,
                    R.id.btnWifiSettings, R.id.btnBluetoothSettings, R.id.btnDisplaySettings, R.id.btnStorageSettings};
            String[] actions = {Settings.ACTION_SETTINGS, Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS,
                    Settings.ACTION_ACCESSIBILITY_SETTINGS, Settings.ACTION_WIFI_SETTINGS,
                    Settings.ACTION_BLUETOOTH_SETTINGS, Settings.ACTION_DISPLAY_SETTINGS,
                    Settings.ACTION_INTERNAL_STORAGE_SETTINGS};
            for (int i = 0; i < buttons.length; i++) {
                c.get().findViewById(buttons[i]).performClick();
                Intent started = shadowOf(app).getNextStartedActivity();
                assertEquals(actions[i], started.getAction());
                // Each settings intent must carry FLAG_ACTIVITY_NEW_TASK.
                assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            }
        }
    }

    @Test
    public void aSettingsPageNoAppHandlesShowsAToast() {
        try (ActivityController<MainActivity> c = startMain()) {
            openFromHome(c.get(), R.string.app_test);
            // With activity checking on, Robolectric throws ActivityNotFoundException when nothing
            // resolves an intent. The screen then takes its failure path, showing the not-found
            // toast and starting nothing.
            shadowOf(app).checkActivities(true);
            c.get().findViewById(R.id.btnDeveloperOptions).performClick();
            idle();
            assertNull(shadowOf(app).getNextStartedActivity());
            assertEquals(app.getString(R.string.settings_not_found), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void permissionListShowsUserAppsAndFilters() {
        // Same three apps as the app-list test: two user apps and one system app that must not
        // appear.
        AppFixtures.install("com.example.alpha", "Alpha Notes", false, 1000, "/data/app/alpha.apk");
        AppFixtures.install("org.sample.beta", "Beta Maps", false, 2000, "/data/app/beta.apk");
        AppFixtures.install("com.android.sysui", "System UI", true, 3000, "/system/app/sysui.apk");
        try (ActivityController<MainActivity> c = startMain()) {
            RecyclerView list = openPermissionList(c.get());
            List<String> shown = texts(list);
            assertTrue(shown.toString(), shown.contains("Alpha Notes") && shown.contains("Beta Maps"));
            // Unlike the app list, rows here show only the version name, v1.1000, without the
            // version code.
            assertTrue(shown.contains("com.example.alpha") && shown.contains("v1.1000"));
            assertFalse(shown.contains("System UI"));

            EditText search = c.get().findViewById(R.id.searchEditText);
            // "SAMPLE" matches only Beta's package name, org.sample.beta, and no label. So the
            // filter checks package names too and ignores case.
            search.setText("SAMPLE");
            idle();
            layOutFully(list);
            shown = texts(list);
            assertTrue(shown.toString(), shown.contains("Beta Maps"));
            assertFalse(shown.contains("Alpha Notes"));

            c.get().findViewById(R.id.clearSearchButton).performClick();
            idle();
            layOutFully(list);
            assertEquals("", search.getText().toString());
            assertTrue(texts(list).containsAll(Arrays.asList("Alpha Notes", "Beta Maps")));
        }
    }

    @Test
    public void tappingAnAppOpensTheMakersPermissionPageOrTheDetailsPage() {
        AppFixtures.install("com.example.alpha", "Alpha Notes", false, 1000, "/data/app/alpha.apk");
        try (ActivityController<MainActivity> c = startMain()) {
            RecyclerView list = openPermissionList(c.get());
            // The manufacturer is read at tap time, so it can change after the list is open. A
            // recognised maker gets its own permission-editor action, component and package extra.
            ShadowBuild.setManufacturer("Xiaomi");
            AppFixtures.rowOf(list, "Alpha Notes").performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals("miui.intent.action.APP_PERM_EDITOR", started.getAction());
            assertEquals("com.miui.securitycenter", started.getComponent().getPackageName());
            assertEquals("com.example.alpha", started.getStringExtra("extra_pkgname"));

            // An unrecognised maker falls back to the system app-details page, addressed by a
            // package URI.
            ShadowBuild.setManufacturer("Acme");
            AppFixtures.rowOf(list, "Alpha Notes").performClick();
            started = shadowOf(app).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
            assertEquals("package:com.example.alpha", started.getDataString());
        }
    }

    /**
     * Reaches the list through the screen's button and confirms navigation landed on the
     * permission-list destination. It then waits for the load and lays out every row.
     */
    private RecyclerView openPermissionList(MainActivity activity) {
        openFromHome(activity, R.string.app_test);
        activity.findViewById(R.id.btnAppPermissionSettings).performClick();
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.appPermissionListFragment, host.getNavController().getCurrentDestination().getId());
        RecyclerView list = activity.findViewById(R.id.appListRecyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        layOutFully(list);
        return list;
    }
}
