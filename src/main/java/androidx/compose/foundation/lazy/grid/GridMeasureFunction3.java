/*
 * A three-argument lambda that captures a LazyLayoutMeasureScope, packed constraints and two int
 * offsets. On each call it unboxes two Integer arguments, takes a Function1 as the third, and
 * hands all seven values to a static helper on the grid measure-policy class, returning its
 * result.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class GridMeasureFunction3 implements Function3 {
    public final LazyLayoutMeasureScope measureScope;
    /**
     * Constraints packed into a single long and passed on unchanged.
     */
    public final long packedConstraints;
    public final int firstOffset;
    public final int secondOffset;

    public GridMeasureFunction3(LazyLayoutMeasureScope measureScope, long packedConstraints, int firstOffset, int secondOffset) {
        this.measureScope = measureScope;
        this.packedConstraints = packedConstraints;
        this.firstOffset = firstOffset;
        this.secondOffset = secondOffset;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // These casts unbox the arguments, so a null p1 or p2 throws NullPointerException before
        // the helper runs.
        int first = (Integer) p1;
        int second = (Integer) p2;
        Function1 getItemConstraints = (Function1) p3;
        return LazyGridKt$rememberLazyGridMeasurePolicy$1$1.b(this.measureScope, this.packedConstraints, this.firstOffset,
                this.secondOffset, first, second, getItemConstraints);
    }
}
