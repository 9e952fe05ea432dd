package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;

/**
 * Casts its argument to a PointerInputChange and returns the result of the non-touch gesture
 * lambda's b method for it.
 */
public final /* synthetic */ class TransformPointerMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return TransformableKt$detectNonTouchGestures$2.b((PointerInputChange) obj);
    }
}
