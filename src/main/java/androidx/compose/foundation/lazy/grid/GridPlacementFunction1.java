/*
 * A stateless placement lambda that casts its argument to Placeable.PlacementScope and returns
 * what LazyGridMeasureKt.c gives for it.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class GridPlacementFunction1 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        return LazyGridMeasureKt.c((Placeable.PlacementScope) p1);
    }
}
