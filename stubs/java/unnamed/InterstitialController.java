package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK (not served by any registry): an interstitial ad. A load finishes on
 * the main looper after AdUtil.LOAD_MILLIS: a non-empty ad unit id loads a plain test ad, an empty
 * one fails. show() of a loaded ad reports an impression, then the close.
 */
public final class InterstitialController {
    private String adUnitId;
    private AdEventListener listener;
    private boolean loading;
    private boolean loaded;

    public InterstitialController(Context context) {
        // The stand-in's test ad needs no context.
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void load(InterstitialRequest request) {
        loading = true;
        AdUtil.finishLoadLater(() -> {
            loading = false;
            if (adUnitId.isEmpty()) {
                listener.onFailedToLoad(AdLoadError.noAdUnit());
            } else {
                loaded = true;
                listener.onLoaded();
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            // Reports the impression and the close at once with nothing shown, while a real
            // interstitial closes only when the user dismisses it.
            listener.onImpression();
            listener.onClosed();
        }
    }
}
