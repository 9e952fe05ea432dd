/*
 * Groups two static helpers: one reports a Compose runtime error and then returns a new
 * KotlinNothingValueException, the other appends two flag-and-text pairs to a StringBuilder in
 * argument order.
 */
package androidx.compose.runtime;

import kotlin.KotlinNothingValueException;

public final class g {
    public static final KotlinNothingValueException a(String message) {
        ComposerKt.composeRuntimeError(message);
        return new KotlinNothingValueException();
    }

    public static final void b(StringBuilder sb, boolean first, String firstText, boolean second, String secondText) {
        sb.append(first);
        sb.append(firstText);
        sb.append(second);
        sb.append(secondText);
    }
}
