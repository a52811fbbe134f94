package com.google.android.gms.ads;

/** Stand-in (see StandInAds). */
public final class AdSize {
    /**
     * The SDK defines many more sizes than these two.
     */
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
