/*
 * A stateless two-argument lambda that casts its arguments to SaverScope and LazyListState and
 * returns the result of the companion's c for them.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class LazyListStateSaverFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((LazyListState.Companion) null).c((SaverScope) p1, (LazyListState) p2);
    }
}
