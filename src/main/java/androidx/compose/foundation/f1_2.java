/*
 * Returns IndicationKt.a() on each call and holds no state.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class f1_2 implements Function0 {

    @Override
    public final Object invoke() {
        return IndicationKt.a();
    }
}
