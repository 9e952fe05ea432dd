/*
 * Stores a Placeable and two ints so a placement step can run later inside a PlacementScope.
 * invoke passes them, together with the scope, to InsetsPaddingModifierNode.c.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class d2_2 implements Function1 {
    public final Placeable a;
    public final int b;
    public final int c;

    /**
     * first goes to b and second goes to c. invoke then passes b before the placeable and c after
     * it.
     */
    public d2_2(int first, int second, Placeable placeable) {
        this.a = placeable;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        return InsetsPaddingModifierNode.c(this.b, this.a, this.c, (Placeable.PlacementScope) p1);
    }
}
