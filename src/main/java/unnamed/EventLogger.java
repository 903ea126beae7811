/*
 * Writes one info line per ad event under TAG, in a fixed key=value form that AdFlowsTest compares
 * string for string.
 */
package unnamed;

import android.util.Log;

/**
 * Logs ad events: which screen, which kind of ad, the value (such as "true" for a loaded ad) and
 * the action (request, response, impression, click).
 */
public final class EventLogger {
    public static final String TAG = "EventLogger";

    public static void log(String screen, String adType, String value, String action) {
        // An empty value still prints its key, as in "value= action=request".
        Log.i(TAG, "screen=" + screen + " adType=" + adType + " value=" + value + " action=" + action);
    }
}
