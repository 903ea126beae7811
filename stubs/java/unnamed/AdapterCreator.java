package unnamed;

/**
 * Stand-in for the ads SDK (not served by any registry): the creator of mediation adapters, which the
 * screens hand to NativeLoaderTask. This stand-in mediates nothing.
 */
public final class AdapterCreator {
}
