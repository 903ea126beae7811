/*
 * concat joins two strings. appendAndBuild changes the given builder and returns the builder's
 * entire text, not just the two new parts.
 */
package unnamed;

/**
 * String concatenation in the form of the screens' compiled Kotlin.
 */
public final class StringHelpers {
    public static String concat(String first, String second) {
        // A null argument becomes the text "null", following Java's string concatenation.
        return first + second;
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
