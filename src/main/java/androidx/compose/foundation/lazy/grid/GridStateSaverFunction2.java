/*
 * A stateless two-argument lambda that casts its arguments to SaverScope and LazyGridState and
 * returns the result of the grid state companion's a.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class GridStateSaverFunction2 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((LazyGridState.Companion) null).a((SaverScope) p1, (LazyGridState) p2);
    }
}
