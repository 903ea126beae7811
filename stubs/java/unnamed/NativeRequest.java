package unnamed;

import java.util.List;

/**
 * Stand-in for the ads SDK (not served by any registry): a native ad request.
 */
public final class NativeRequest {
    public final List<String> testDeviceIds;

    public NativeRequest(NativeRequestBuilder builder) {
        this.testDeviceIds = builder.testDeviceIds;
    }
}
