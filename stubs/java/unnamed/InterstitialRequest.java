package unnamed;

/**
 * Stand-in for the ads SDK (not served by any registry): the request of an interstitial ad.
 */
public final class InterstitialRequest {
    public InterstitialRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
