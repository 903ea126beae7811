/*
 * Receives each loaded native ad and stores it on the MainActivity host, in the field that kind
 * selects. The matching AdEventListener onLoaded in MainActivity reads that field to fill its
 * slot, and it throws if the field is still unset.
 */
package com.mitazo.hotindiangirlfreevideocallapp;

import unnamed.Checks;
import unnamed.NativeAdData;

public final class NativeAdListener implements NativeAdData.OnLoadedListener {
    // 0 stores the loaded ad as nativeAd, 1 as nativeAd1
    public final int kind;
    public final Object host;

    @Override // unnamed.NativeAdData.OnLoadedListener
    public final void onLoaded(NativeAdData nativeAd) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.host;
                // A null ad fails this check instead of being stored.
                Checks.checkNotNull(nativeAd);
                mainActivity.nativeAd = nativeAd;
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.host;
                Checks.checkNotNull(nativeAd);
                mainActivity2.nativeAd1 = nativeAd;
                return;
            default:
                // Other kinds throw NullPointerException.
                throw null;
        }
    }
    public NativeAdListener(int i, Object obj) {
        this.kind = i;
        this.host = obj;
    }
}
