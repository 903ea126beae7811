package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Stand-in for Firebase Remote Config (not served by any registry): its values are read from
 * remote_config.properties beside this file; a missing key reads as "".
 */
public final class ConfigStore {
    /** The values, as loaded from remote_config.properties; tests may set them. */
    public static final Properties values = new Properties();
    private static final ConfigStore INSTANCE = new ConfigStore();

    static {
        // Values come from a bundled file, not fetched from Firebase's server.
        try (InputStream in = ConfigStore.class.getResourceAsStream("remote_config.properties")) {
            values.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static ConfigStore of(ConfigRoot root) {
        return INSTANCE;
    }

    public String getString(String key) {
        return values.getProperty(key, "");
    }
}
