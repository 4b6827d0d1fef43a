/*
 * Builds package records for the app-list tests and installs them into Robolectric's package
 * manager. It also finds the row that shows a given text in a laid-out list.
 */
package com.torbefen.helper.ui.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torbefen.helper.TestSupport;

import org.robolectric.RuntimeEnvironment;

/** Apps installed into Robolectric's package manager, and their rows in the app lists. */
final class AppFixtures {
    private AppFixtures() {}

    /**
     * installTime doubles as the version. With 2000, the record gets versionName "1.2000", version
     * code 2000 and first-install time 2000, so one number both orders the apps and names their
     * version.
     */
    static PackageInfo install(String packageName, String label, boolean system, long installTime,
                               String sourceDir, String... permissions) {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = packageName;
        ai.nonLocalizedLabel = label;
        // The system flag is set only when asked; the list screens leave such apps out.
        ai.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        ai.sourceDir = sourceDir;
        ai.targetSdkVersion = 34;
        ai.minSdkVersion = 24;
        PackageInfo pi = new PackageInfo();
        pi.packageName = packageName;
        pi.versionName = "1." + installTime;
        pi.setLongVersionCode(installTime);
        pi.firstInstallTime = installTime;
        pi.requestedPermissions = permissions;
        pi.applicationInfo = ai;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
        return pi;
    }

    /**
     * Searches only the child views the list has laid out, so callers run layOutFully first.
     * Throws with every shown text when no row matches.
     */
    static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("No row " + text + " in " + TestSupport.texts(list));
    }
}
