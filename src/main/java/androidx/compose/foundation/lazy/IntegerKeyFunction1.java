/*
 * A one-argument lambda that closes over a single value and forwards each Integer argument,
 * followed by that value, to LazyListIntervalContent.e, returning its result.
 */
package androidx.compose.foundation.lazy;

import kotlin.jvm.functions.Function1;

public final class IntegerKeyFunction1 implements Function1 {
    public final Object captured;

    public IntegerKeyFunction1(Object captured) {
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        return LazyListIntervalContent.e((Integer) p1, this.captured);
    }
}
