/*
 * Forwards any value, uncast, to AnchoredDraggableState.d and returns that result, as a Function1.
 */
package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function1;

public final class o implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        return AnchoredDraggableState.d(value);
    }
}
