package unnamed;

/**
 * Stand-in for the ads SDK (not served by any registry): why an ad failed to load. The screens
 * read nothing from it.
 */
public final class AdLoadError {
    /** The error of a load whose ad unit id is empty. */
    static AdLoadError noAdUnit() {
        return new AdLoadError();
    }
}
