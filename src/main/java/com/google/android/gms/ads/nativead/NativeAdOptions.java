/*
 * Holds an immutable set of native ad request settings that is assembled through the nested
 * Builder. Callers set only the values they need on a Builder, whose fields carry the defaults,
 * and then call build(). The constructor copies every Builder field into a final field of the new
 * instance, and the getters only read those copies. So an options object never changes after
 * construction, and one Builder can produce several instances, each a snapshot of its state when
 * build() ran.
 */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private final VideoOptions videoOptions;
    private final int adChoicesPlacement;
    private final int imageOrientation;
    private final boolean returnUrlsForImageAssets;
    private final boolean requestMultipleImages;
    private final boolean requestCustomMuteThisAd;
    private final boolean videoAspectFlag;
    private final int videoAspectRatio;
    private final int mediaAspectRatio;

    /**
     * Package-private so that instances come only from Builder.build(); each field is read once
     * here, so later setter calls on the same Builder do not affect this instance.
     */
    NativeAdOptions(Builder builder) {
        this.returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
        this.imageOrientation = builder.imageOrientation;
        this.requestMultipleImages = builder.requestMultipleImages;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.videoOptions = builder.videoOptions;
        this.requestCustomMuteThisAd = builder.requestCustomMuteThisAd;
        this.videoAspectFlag = builder.videoAspectFlag;
        this.videoAspectRatio = builder.videoAspectRatio;
        this.mediaAspectRatio = builder.mediaAspectRatio;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    public int getImageOrientation() {
        return imageOrientation;
    }

    /**
     * Returns null unless setVideoOptions was called, because the Builder leaves that field unset.
     */
    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public boolean isRequestMultipleImages() {
        return requestMultipleImages;
    }

    public boolean isReturnUrlsForImageAssets() {
        return returnUrlsForImageAssets;
    }

    public final int getVideoAspectRatio() {
        return videoAspectRatio;
    }

    public final boolean isVideoAspectFlag() {
        return videoAspectFlag;
    }

    public final boolean isRequestCustomMuteThisAd() {
        return requestCustomMuteThisAd;
    }

    /**
     * Keeps settings in mutable fields and returns itself from each setter so calls can be
     * chained. Unset values keep the defaults below: an ad choices placement of 1 and a media
     * aspect ratio of 1, with the other ints at 0 and the booleans at false.
     */
    public static final class Builder {
        private boolean returnUrlsForImageAssets = false;
        private int imageOrientation = 0;
        private boolean requestMultipleImages = false;
        private int adChoicesPlacement = 1;
        private VideoOptions videoOptions;
        private boolean requestCustomMuteThisAd = false;
        private boolean videoAspectFlag = false;
        private int videoAspectRatio = 0;
        private int mediaAspectRatio = 1;

        public final Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public Builder setReturnUrlsForImageAssets(boolean returnUrlsForImageAssets) {
            this.returnUrlsForImageAssets = returnUrlsForImageAssets;
            return this;
        }

        public Builder setImageOrientation(int imageOrientation) {
            this.imageOrientation = imageOrientation;
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
            this.requestCustomMuteThisAd = requestCustomMuteThisAd;
            return this;
        }

        /**
         * Sets the ratio and the flag together, since there is no setter for either one alone.
         */
        public Builder setVideoAspect(int videoAspectRatio, boolean videoAspectFlag) {
            this.videoAspectFlag = videoAspectFlag;
            this.videoAspectRatio = videoAspectRatio;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }

    public final int getMediaAspectRatio() {
        return mediaAspectRatio;
    }
}
