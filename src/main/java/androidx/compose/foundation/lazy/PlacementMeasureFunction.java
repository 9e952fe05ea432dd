/*
 * A placement lambda that captures two item lists and a flag at construction. When run with a
 * Placeable.PlacementScope, it passes all four to LazyListMeasureKt.a and returns that result.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PlacementMeasureFunction implements Function1 {
    public final List primaryItems;
    public final List secondaryItems;
    public final boolean flag;

    /**
     * The constructor takes the flag first, but invoke passes it after both lists, so the argument
     * order differs between construction and the call.
     */
    public PlacementMeasureFunction(boolean flag, List primaryItems, List secondaryItems) {
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        return LazyListMeasureKt.a(this.primaryItems, this.secondaryItems, this.flag, (Placeable.PlacementScope) p1);
    }
}
