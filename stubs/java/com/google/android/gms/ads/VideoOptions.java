package com.google.android.gms.ads;

/** Stand-in (see StandInAds): the video options of a native ad, all left at their defaults. */
public final class VideoOptions {
    VideoOptions() {
    }

    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
