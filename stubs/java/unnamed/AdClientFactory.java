package unnamed;

/**
 * Stand-in for the ads SDK (not served by any registry): the factory of ad clients, which the screens hand
 * to NativeLoaderTask. This stand-in's loaders need nothing from it.
 */
public final class AdClientFactory {
}
