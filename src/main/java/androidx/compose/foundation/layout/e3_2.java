/*
 * A Function1 with no fields that passes the PlacementScope it receives to SpacerMeasurePolicy.a,
 * so every instance behaves the same.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class e3_2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        return SpacerMeasurePolicy.a((Placeable.PlacementScope) p1);
    }
}
