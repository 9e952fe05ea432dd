/*
 * One-argument function whose behaviour is picked by the variant fixed at construction.
 */
package androidx.compose.ui.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.time.InstantKt;

public final class k0_2 implements Function1 {
    // Selects which function invoke() runs.
    public final int a;

    public k0_2(int variant) {
        a = variant;
    }

    @Override
    public final Object invoke(Object value) {
        switch (a) {
            case 0:
                return SaversKt.A(value);
            case 1:
                // Negates the Integer, so 5 becomes -5; Integer.MIN_VALUE stays itself because the
                // negation overflows.
                return -((Integer) value).intValue();
            case 2:
                {
                    ((Boolean) value).booleanValue();
                    return Unit.INSTANCE;
                }
            default:
                return InstantKt.f((Character) value);
        }
    }
}
