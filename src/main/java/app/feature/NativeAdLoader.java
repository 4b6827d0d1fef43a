/*
 * Requests one native ad from Google Mobile Ads and, through showAdIn, shows it in a FrameLayout.
 * loadAd builds an AdLoader whose native-ad callback passes the ad to the caller's function and
 * whose listener runs the failure function. showAdIn supplies callbacks that inflate the small ad
 * layout on success or hide the container on failure. The ad on display is kept as a tag on the
 * container, so a later success destroys it before the new view replaces it, and populateAdView
 * binds the layout's child views to the ad's assets.
 */
package app.feature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbefen.helper.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


/**
 * Loads native ads and shows them in a container.
 */
public final class NativeAdLoader {

    /**
     * Single shared instance; populateAdView is reached through it from the static inflateAd.
     */
    public static final NativeAdLoader INSTANCE = new NativeAdLoader();

    private NativeAdLoader() {}

    /** When true, the test ad unit id is used. */
    private static boolean USE_TEST_ADS;

    /**
     * Chosen by USE_TEST_ADS on each loadAd call; that flag is a non-final static that starts as
     * false, so this id is used unless it is set.
     */
    private static final String PROD_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String TEST_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";

    /**
     * Loads a native ad and delivers it via [onAdLoaded].
     * On failure, [onFailed] is called (if provided).
     */
    public void loadAd(
            Context context,
            Function1 onAdLoaded,
            Function0 onFailed) {

        // Read on every call, so changing USE_TEST_ADS affects the next request.
        String adUnitId = USE_TEST_ADS ? TEST_AD_UNIT_ID : PROD_AD_UNIT_ID;

        AdLoader adLoader = new AdLoader.Builder
                    (context, adUnitId)
                .forNativeAd(ad -> notifyLoaded(onAdLoaded, ad))
                .withNativeAdOptions(
                    new NativeAdOptions.Builder()
                        .setAdChoicesPlacement(1)
                        .build()
                )
                .withAdListener(new AdLoadListener(onFailed))
                .build();

        // The request is asynchronous: this returns at once and exactly one of the callbacks runs
        // later.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads the native ad and inflates it into [container],
     * making it visible. On failure, hides the container.
     */
    public void showAdIn(FrameLayout container) {
        // The container's context is used so the inflated layout picks up the container's theme.
        Context context = container.getContext();
        loadAd(
            context,
            ad -> inflateAd(context, container, (NativeAd) ad),
            () -> hideContainer(container)
        );
    }

    // ── Helpers ──────────────────────────────────────────────

    private static void notifyLoaded(Function1 callback, NativeAd ad) {
        callback.invoke(ad);
    }

    private static Unit inflateAd(
            Context context,
            FrameLayout container,
            NativeAd ad) {

        // Inflated with attachToRoot false so the container supplies layout params, then added by
        // hand once the old ad is cleared.
        View adView = LayoutInflater.from(context)
                .inflate(R.layout.item_native_ad_small, container, false);

        // The layout must contain a view with this id; otherwise this is null and populateAdView
        // fails on it.
        NativeAdView nativeAdView = adView.findViewById(
                R.id.native_ad_view);

        INSTANCE.populateAdView(ad, nativeAdView);
        // Runs after the asset views are registered in populateAdView, so the SDK can tie them to
        // this ad.
        nativeAdView.setNativeAd(ad);

        // Clearing first means repeated calls replace the previous ad instead of stacking ads in
        // the container; the replaced ad is destroyed so it releases its resources.
        Object shownAd = container.getTag(R.id.native_ad_view);
        if (shownAd instanceof NativeAd) ((NativeAd) shownAd).destroy();
        // The tag key is the same id as the ad view, and the stored ad is what the next successful
        // load destroys.
        container.setTag(R.id.native_ad_view, ad);
        container.removeAllViews();
        container.addView(adView);
        // Makes the container visible again if an earlier failure hid it.
        container.setVisibility(FrameLayout.VISIBLE);
        return Unit.INSTANCE;
    }

    private static Unit hideContainer(FrameLayout container) {
        // Only hides the container; any earlier ad view and its tag stay in place.
        container.setVisibility(FrameLayout.GONE);
        return Unit.INSTANCE;
    }

    private void populateAdView(NativeAd ad, NativeAdView adView) {
        // Each asset view is looked up by id; the instanceof checks below skip any that are
        // missing or of another type.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        TextView headline = adView.getHeadlineView() instanceof TextView
                ? (TextView) adView.getHeadlineView() : null;
        if (headline != null) headline.setText(ad.getHeadline());

        TextView advertiser = adView.getAdvertiserView() instanceof TextView
                ? (TextView) adView.getAdvertiserView() : null;
        if (advertiser != null) advertiser.setText(ad.getAdvertiser());

        // The call-to-action text is set only when that view is a MaterialButton.
        MaterialButton cta = adView.getCallToActionView() instanceof MaterialButton
                ? (MaterialButton) adView.getCallToActionView() : null;
        if (cta != null) cta.setText(ad.getCallToAction());

        // The icon view is shown only when the ad has an icon, and hidden otherwise so no empty
        // space remains.
        if (ad.getIcon() != null) {
            ImageView iconView = adView.getIconView() instanceof ImageView
                    ? (ImageView) adView.getIconView() : null;
            if (iconView != null) iconView.setImageDrawable(ad.getIcon() != null ? ad.getIcon().getDrawable() : null);
            if (adView.getIconView() != null)
                adView.getIconView().setVisibility(View.VISIBLE);
        } else {
            if (adView.getIconView() != null)
                adView.getIconView().setVisibility(View.GONE);
        }

        // The body view is hidden when the ad has no body text.
        if (adView.getBodyView() != null) {
            adView.getBodyView().setVisibility(
                    ad.getBody() != null ? View.VISIBLE : View.GONE);
            TextView body = adView.getBodyView() instanceof TextView
                    ? (TextView) adView.getBodyView() : null;
            if (body != null) body.setText(ad.getBody());
        }

        // The media view, when present, is always shown.
        if (adView.getMediaView() != null)
            adView.getMediaView().setVisibility(View.VISIBLE);
    }

    // ── Inner listener ──────────────────────────────────────

    private static final class AdLoadListener extends AdListener {

        /**
         * May be null, since loadAd accepts a null failure callback; showAdIn always passes one.
         */
        private final Function0 onFailed;

        AdLoadListener(Function0 onFailed) {
            this.onFailed = onFailed;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // Failure only runs the callback; nothing is retried.
            if (onFailed != null) onFailed.invoke();
        }
    }
}
