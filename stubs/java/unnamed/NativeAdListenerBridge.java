package unnamed;

/**
 * Stand-in for the ads SDK (not served by any registry): the bridge that hands a loaded native ad to the
 * app's listener.
 */
public final class NativeAdListenerBridge {
    public final NativeAdData.OnLoadedListener listener;

    public NativeAdListenerBridge(NativeAdData.OnLoadedListener listener) {
        this.listener = listener;
    }
}
