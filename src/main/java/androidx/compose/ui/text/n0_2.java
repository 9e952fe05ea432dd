/*
 * One-argument function that forwards its value to one of two static functions, chosen by variant.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function1;
import kotlin.time.InstantKt;

public final class n0_2 implements Function1 {
    // Selects which function invoke() runs.
    public final int a;

    public n0_2(int variant) {
        a = variant;
    }

    @Override
    public final Object invoke(Object value) {
        // Variant 0 passes the raw value to SaversKt.a; any other variant casts it to Character
        // for InstantKt.c.
        switch (a) {
            case 0:
                return SaversKt.a(value);
            default:
                return InstantKt.c((Character) value);
        }
    }
}
