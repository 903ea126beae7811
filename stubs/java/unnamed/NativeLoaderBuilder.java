package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK (not served by any registry): the native ad loader, built and loading.
 * A load finishes on the main looper after AdUtil.LOAD_MILLIS: a non-empty ad unit id loads a
 * plain test ad, which goes to the native ad listener and then to onLoaded; an empty one fails.
 */
public final class NativeLoaderBuilder {
    private final String adUnitId;
    private NativeAdListenerBridge nativeAdListener;
    private AdListenerBridge adListener;

    NativeLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void addNativeAdListener(NativeAdListenerBridge listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void setAdListener(AdListenerBridge listener) throws RemoteException {
        adListener = listener;
    }

    public NativeLoaderBuilder build() throws RemoteException {
        return this;
    }

    public void loadAd(NativeRequest request) throws RemoteException {
        AdEventListener events = adListener.listener;
        AdUtil.finishLoadLater(() -> {
            if (adUnitId.isEmpty()) {
                events.onFailedToLoad(AdLoadError.noAdUnit());
                return;
            }
            // Every load gives the same fixed test ad instead of one fetched over the network.
            AdImage icon = new AdImage(new ColorDrawable(Color.rgb(230, 120, 0)));
            nativeAdListener.listener.onLoaded(
                    new NativeAdDataImpl("Test ad", "A plain test ad.", "Open", icon, events));
            events.onLoaded();
        });
    }
}
