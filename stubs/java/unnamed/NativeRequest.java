package unnamed;

/**
 * Stand-in for the ads SDK (not served by any registry): a native ad request.
 */
public final class NativeRequest {
    public NativeRequest(NativeRequestBuilder builder) {
        // The test device ids are not read by the stand-in's loads.
    }
}
