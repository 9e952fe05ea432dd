/*
 * Captures four functions at construction and, on each invoke, hands them together with the single
 * argument to AnchoredDraggableState.Companion.b, returning its result.
 */
package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class t_2 implements Function1 {
    public final Function1 a;
    public final Function0 b;
    public final Function0 c;
    public final Function1 d;

    /**
     * Parameter order differs from field order: positionMapper goes to a, the initial supplier to
     * b, velocitySupplier to c and stateMapper to d; keep this mapping when editing.
     */
    public t_2(Function0 initialValueSupplier, Function1 positionMapper, Function1 stateMapper, Function0 velocitySupplier) {
        this.a = positionMapper;
        this.b = initialValueSupplier;
        this.c = velocitySupplier;
        this.d = stateMapper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object definition) {
        Function0 velocitySupplier = this.c;
        Function1 stateMapper = this.d;
        return ((AnchoredDraggableState.Companion) null).b(a, b, velocitySupplier, stateMapper, definition);
    }
}
