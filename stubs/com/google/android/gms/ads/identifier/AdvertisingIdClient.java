// Stand-in for Google Play services' advertising-ID client (not rebuilt here): only the members
// this app calls.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.util.UUID;

/**
 * Stand-in: answers only when the Play services package (com.google.android.gms) is installed.
 * The ID is a random UUID made once and kept in the app's private storage (PREFS/KEY_ID), so it
 * stays the same until the app's data is cleared; limited tracking is false.
 */
public final class AdvertisingIdClient {
    public static final String PREFS = "advertising_id_client";
    public static final String KEY_ID = "advertising_id";
    private static final int SERVICE_MISSING = 1;

    private AdvertisingIdClient() {}

    public static Info getAdvertisingIdInfo(Context context) throws GooglePlayServicesNotAvailableException {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new GooglePlayServicesNotAvailableException(SERVICE_MISSING);
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return new Info(id, false);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
