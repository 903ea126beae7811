package unnamed;

/**
 * The name StartActivity gives to Checks.
 */
public final class NullChecks extends Checks {
}
