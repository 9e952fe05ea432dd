/*
 * Calls the AnchoredDraggableState Companion's a with a SaverScope and an AnchoredDraggableState,
 * acting as a two-argument save function for that state.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class s implements Function2 {

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object state) {
        return ((AnchoredDraggableState.Companion) null).a((SaverScope) scope, (AnchoredDraggableState) state);
    }
}
