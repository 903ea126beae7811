package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK (not served by any registry): the conversion of a request into the form the
 * loader takes. Here that is the request itself.
 */
public final class RequestConverter {
    public static NativeRequest convert(Context context, NativeRequest request) {
        return request;
    }
}
