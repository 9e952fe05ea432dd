/*
 * One static method with an empty body; calling it has no effect.
 */
package androidx.compose.foundation.text.input.internal;

public final class NoOpSinkKt {
    public static void doNothing() {
    }
}
