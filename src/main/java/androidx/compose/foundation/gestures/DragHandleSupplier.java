package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument supplier that returns the result of DragGestureDetectorKt.h on every call.
 */
public final /* synthetic */ class DragHandleSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return DragGestureDetectorKt.h();
    }
}
