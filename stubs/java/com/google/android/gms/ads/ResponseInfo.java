package com.google.android.gms.ads;

/** Stand-in (see StandInAds): what a loaded banner answers with; it holds nothing. */
public final class ResponseInfo {
}
