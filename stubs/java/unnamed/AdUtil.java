package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Objects;

/**
 * Stand-in for the ads SDK (not served by any registry): its argument checks, log helpers, and the
 * delay after which a load finishes on the main looper.
 */
public final class AdUtil {
    public static final String TAG = "Ads";
    /** How long a load takes, as a network round trip would. */
    public static final long LOAD_MILLIS = 1000;

    /**
     * Every load ends after the same fixed delay, while the SDK's time depends on the network.
     */
    static void finishLoadLater(Runnable result) {
        new Handler(Looper.getMainLooper()).postDelayed(result, LOAD_MILLIS);
    }

    public static void requireNonNull(Object value, String message) {
        Objects.requireNonNull(value, message);
    }

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
