package unnamed;

/**
 * Stand-in for the ads SDK (not served by any registry): why an ad failed to load.
 */
public final class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error of a load whose ad unit id is empty. */
    static AdLoadError noAdUnit() {
        return new AdLoadError(3, "No ad unit id set");
    }
}
