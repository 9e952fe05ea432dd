/*
 * Placement callback that forwards a stored placeable and two ints to ScrollNode.c.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class b2_2 implements Function1 {
    public final Placeable a;
    public final int b;
    public final int c;

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        return ScrollNode.c(this.b, this.a, this.c, placementScope);
    }

    /**
     * Parameter order differs from the fields: scrollOffset goes to b and scrollSize to c, and
     * invoke passes b, then the placeable, then c.
     */
    public b2_2(int scrollOffset, int scrollSize, Placeable placeable) {
        this.a = placeable;
        this.b = scrollOffset;
        this.c = scrollSize;
    }
}
