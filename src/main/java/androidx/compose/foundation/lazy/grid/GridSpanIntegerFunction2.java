/*
 * A stateless two-argument lambda that forwards a LazyGridItemSpanScope and an Integer to
 * LazyGridIntervalContent.j and returns its result.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function2;

public final class GridSpanIntegerFunction2 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return LazyGridIntervalContent.j((LazyGridItemSpanScope) p1, (Integer) p2);
    }
}
