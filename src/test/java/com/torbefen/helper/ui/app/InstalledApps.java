package com.torbefen.helper.ui.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

/** Installs apps into Robolectric's package manager for the app-list screens. */
final class InstalledApps {
    private InstalledApps() {}

    static PackageInfo install(String packageName, String label, boolean system, long installTime,
                               String sourceDir, String... permissions) {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = packageName;
        ai.nonLocalizedLabel = label;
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
}
