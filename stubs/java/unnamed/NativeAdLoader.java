package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK (not served by any registry): the built native ad loader and its context.
 */
public final class NativeAdLoader {
    public final Context context;
    public final NativeLoaderBuilder loader;

    public NativeAdLoader(Context context, NativeLoaderBuilder loader) {
        this.context = context;
        this.loader = loader;
    }
}
