package androidx.compose.foundation.gestures;

import androidx.compose.material3.RippleKt;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument supplier: selectors 0 to 2 each call one static method. Every other selector
 * returns Unit.INSTANCE, so only that branch performs no call.
 */
public final /* synthetic */ class RippleUnitSupplier implements Function0 {
    public final /* synthetic */ int selector;

    public /* synthetic */ RippleUnitSupplier(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return DragGestureDetectorKt.s();
            case 1:
                return RippleKt.a();
            case 2:
                return SafeActivityEmbeddingComponentProvider.S();
            default:
                // The Unit singleton, so every invoke on this branch yields the same object.
                return Unit.INSTANCE;
        }
    }
}
