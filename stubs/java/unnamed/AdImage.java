package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ads SDK (not served by any registry): an image asset of a native ad.
 */
public final class AdImage {
    public final Drawable drawable;

    public AdImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
