/*
 * Bundles two one-argument lambdas; the kind decides whether the argument is forwarded as a
 * Placeable.PlacementScope or as a Long.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class CurrencySelectionHandler implements Function1 {
    // Chooses which of the bundled lambdas runs.
    public final int kind;

    public CurrencySelectionHandler(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return LazyListMeasureKt.c((Placeable.PlacementScope) p1);
            default:
                // Every kind other than 0 reaches this branch and expects a boxed Long.
                return SelectionRegistrarImpl.c((Long) p1);
        }
    }
}
