/*
 * Placement lambda that casts its argument to a PlacementScope and returns what
 * ImageKt$Image$1$1.a gives for it.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class e1_2 implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        return ImageKt$Image$1$1.a(placementScope);
    }
}
