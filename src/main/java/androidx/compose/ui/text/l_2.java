/*
 * Passes its single argument unchanged to SaversKt.B and returns the result.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function1;

public final class l_2 implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return SaversKt.B(value);
    }
}
