package unnamed;

/**
 * Stand-in for the ads SDK (not served by any registry): the request of an interstitial ad.
 */
public final class InterstitialRequest {
    public InterstitialRequest(Builder builder) {
        // The builder sets nothing that the stand-in's loads read.
    }

    public static final class Builder {
    }
}
