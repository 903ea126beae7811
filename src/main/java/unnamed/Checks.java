/*
 * Forwards each null check to the matching kotlin.jvm.internal.Intrinsics method, so a failing
 * check throws the exception and message Kotlin itself gives.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks that the screens' compiled Kotlin makes, handed on to Kotlin's own.
 */
public class Checks {
    public static void checkNotNull(Object value) {
        // Throws NullPointerException when value is null.
        Intrinsics.checkNotNull(value);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        // On null, the message names the expression that produced the value.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameterNotNull(Object value, String name) {
        // On null, the message names the parameter.
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws UninitializedPropertyAccessException for the lateinit property {@code name}. */
    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
