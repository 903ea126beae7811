package unnamed;

/**
 * Stand-in for the ads SDK (not served by any registry): the listener of an ad's events.
 */
public abstract class AdEventListener {
    public abstract void onFailedToLoad(AdLoadError error);

    public abstract void onLoaded();

    public abstract void onImpression();

    public abstract void onClicked();

    public void onClosed() {
        // Only an interstitial is closed; native ads' listeners don't override this.
    }
}
