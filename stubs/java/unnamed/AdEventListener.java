package unnamed;

/**
 * Stand-in for the ads SDK (not served by any registry): the listener of an ad's events. Each one does
 * nothing unless overridden.
 */
public abstract class AdEventListener {
    public void onFailedToLoad(AdLoadError error) {
    }

    public void onLoaded() {
    }

    public void onImpression() {
    }

    public void onClicked() {
    }

    public void onClosed() {
    }
}
