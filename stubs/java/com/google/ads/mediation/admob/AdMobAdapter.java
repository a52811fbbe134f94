package com.google.ads.mediation.admob;

/** Stand-in (see com.google.android.gms.ads.StandInAds): the key under which AdMob's extras go. */
public final class AdMobAdapter {
}
