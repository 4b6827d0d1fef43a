/*
 * Sets up the application process: LanguageHelper wraps the base context before the framework
 * stores it, and the mobile ads SDK is initialized once at startup.
 */
package com.torbefen.helper;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import app.feature.LanguageHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CocoHelpApp extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        super.attachBaseContext(LanguageHelper.INSTANCE.wrapContext(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
    }
}
