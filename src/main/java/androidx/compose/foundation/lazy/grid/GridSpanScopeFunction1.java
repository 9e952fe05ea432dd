/*
 * A stateless lambda that casts its argument to LazyGridItemSpanScope and returns
 * LazyGridIntervalContent.g's result for it.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function1;

public final class GridSpanScopeFunction1 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        return LazyGridIntervalContent.g((LazyGridItemSpanScope) p1);
    }
}
