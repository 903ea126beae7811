package unnamed;

/**
 * Stand-in for Firebase (not served by any registry): the root object that ConfigStore.of takes.
 */
public final class ConfigRoot {
    public static final ConfigRoot INSTANCE = new ConfigRoot();
}
