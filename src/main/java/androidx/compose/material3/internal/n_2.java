/*
 * Forwards any value, uncast, to AnchoredDraggableState.b and returns its result, as a Function1.
 */
package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function1;

public final class n_2 implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        return AnchoredDraggableState.b(value);
    }
}
