package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK (not served by any registry): the task that makes a native ad loader's builder
 * for an ad unit.
 */
public final class NativeLoaderTask {
    private final String adUnitId;

    public NativeLoaderTask(AdClientFactory factory, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public NativeLoaderBuilder execute(Context context, boolean remote) {
        return new NativeLoaderBuilder(adUnitId);
    }
}
