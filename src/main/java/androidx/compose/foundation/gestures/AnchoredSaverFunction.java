package androidx.compose.foundation.gestures;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument function that casts its inputs to a SaverScope and an AnchoredDraggableState and
 * forwards them, in that order, to the Companion's d.
 */
public final /* synthetic */ class AnchoredSaverFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnchoredDraggableState.Companion) null).d((SaverScope) obj, (AnchoredDraggableState) obj2);
    }
}
