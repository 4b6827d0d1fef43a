package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system's app-details page of Google Play services, where the user can enable it.
 */
public final class GmsHelper {
    public static final GmsHelper INSTANCE = new GmsHelper();

    private static final String GMS_PACKAGE = "com.google.android.gms";

    private GmsHelper() {}

    /** Started as a new task, so a non-activity context works too. */
    public void enableGms(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", GMS_PACKAGE, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
