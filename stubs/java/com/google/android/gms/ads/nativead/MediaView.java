package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in (see com.google.android.gms.ads.StandInAds). */
public class MediaView extends FrameLayout {
    /**
     * Media content cannot be set on this view.
     */
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
