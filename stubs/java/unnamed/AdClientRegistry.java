package unnamed;

/**
 * Stand-in for the ads SDK (not served by any registry): the registry that holds the ad client factory.
 */
public final class AdClientRegistry {
    public static final AdClientRegistry INSTANCE = new AdClientRegistry();
    public final AdClientFactory factory = new AdClientFactory();
}
