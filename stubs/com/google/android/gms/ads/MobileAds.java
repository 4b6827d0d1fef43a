// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in: there is no ad SDK to start, so initialize has nothing to do. */
public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {}
}
