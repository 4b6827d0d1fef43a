// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): NativeAdOptions only holds it.
package com.google.android.gms.ads;

/** Stand-in: video settings of a native ad request; nothing here plays video. */
public final class VideoOptions {
}
