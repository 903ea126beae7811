package unnamed;

/**
 * Stand-in for the ads SDK (not served by any registry): the bridge that hands an ad's events to the app's
 * AdEventListener.
 */
public final class AdListenerBridge {
    public final AdEventListener listener;

    public AdListenerBridge(AdEventListener listener) {
        this.listener = listener;
    }
}
