/*
 * Bundles two two-argument lambdas over a captured kotlin Function. Kind 0 treats it as a
 * Function1 for a grid span call, and any other kind treats it as a Function3 for a Scaffold call
 * with a Composer and an Integer.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class GridSpanSwitchFunction2 implements Function2 {
    // Chooses which of the bundled lambdas runs.
    public final int kind;
    /**
     * Declared as the Function base type so either arity fits; the cast in invoke must agree with
     * the kind or it throws ClassCastException.
     */
    public final Function captured;

    public GridSpanSwitchFunction2(Function captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return LazyGridIntervalContent.h((Function1) this.captured, (LazyGridItemSpanScope) p1, (Integer) p2);
            default:
                return ScaffoldKt.a((Function3) this.captured, (Composer) p1, (Integer) p2);
        }
    }
}
