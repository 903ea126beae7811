package unnamed;

/**
 * Stand-in for the ads SDK (not served by any registry): a loaded native ad's texts.
 */
public abstract class NativeAdData {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public interface OnLoadedListener {
        void onLoaded(NativeAdData nativeAd);
    }
}
