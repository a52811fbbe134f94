package com.google.android.gms.ads.initialization;

import java.util.Map;

/** Stand-in (see com.google.android.gms.ads.StandInAds). */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
