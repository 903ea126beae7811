/*
 * Receives a loaded native ad and stores it on the owning StartActivity, picking the field by
 * index: 0 fills nativeAd and 1 fills nativeAd1.
 */
package com.mitazo.hotindiangirlfreevideocallapp;

import unnamed.NativeAdData;
import unnamed.NullChecks;

public final class NativeAdCallback implements NativeAdData.OnLoadedListener {
    @Override
    public final void onLoaded(NativeAdData ads) {
        int index = this.index;
        if (index != 0) {
            if (index == 1) {
                Object target = this.owner;
                NullChecks.checkNotNull(ads);
                ((StartActivity) target).nativeAd1 = ads;
                return;
            }

            // Any other index reaches throw null, which raises a NullPointerException and leaves
            // both fields unset.
            throw null;
        } else {
            Object target = this.owner;
            NullChecks.checkNotNull(ads);
            ((StartActivity) target).nativeAd = ads;
        }
    }

    // 0 stores the ad in nativeAd, 1 in nativeAd1
    public final int index;

    /**
     * Cast to StartActivity when an ad arrives, so the owner must be one or the cast throws.
     */
    public final Object owner;

    public NativeAdCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
