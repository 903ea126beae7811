package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK (not served by any registry): the builder of a native ad request.
 */
public final class NativeRequestBuilder {
    public final List<String> testDeviceIds = new ArrayList<>();
}
