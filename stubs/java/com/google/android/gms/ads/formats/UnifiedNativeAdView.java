package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdEventListener;
import unnamed.NativeAdData;
import unnamed.NativeAdDataImpl;

/**
 * Stand-in for the ads SDK (not served by any registry): the view of a native ad. Its asset views are
 * registered first; setNativeAd then reports the impression once the view is up, and a click on
 * any asset view, the call to action among them, reports a click.
 */
public class UnifiedNativeAdView extends FrameLayout {
    private final List<View> assetViews = new ArrayList<>();

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        assetViews.add(view);
    }

    public void setBodyView(View view) {
        assetViews.add(view);
    }

    public void setIconView(View view) {
        assetViews.add(view);
    }

    public void setCallToActionView(View view) {
        assetViews.add(view);
    }

    public void setMediaView(MediaView view) {
        assetViews.add(view);
    }

    public void setNativeAd(NativeAdData nativeAd) {
        AdEventListener events = ((NativeAdDataImpl) nativeAd).events;
        for (View view : assetViews) {
            view.setOnClickListener(v -> events.onClicked());
        }
        // Reports the impression on the next main-loop pass whatever is on screen, while the SDK
        // waits until the ad is actually seen.
        post(events::onImpression);
    }
}
