package androidx.compose.foundation.gestures;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument supplier: selector 0 returns DragGestureDetectorKt.b. Any other selector returns
 * SafeActivityEmbeddingComponentProvider.k, and no input is read.
 */
public final /* synthetic */ class DragSafeSupplier implements Function0 {
    public final /* synthetic */ int selector;

    public /* synthetic */ DragSafeSupplier(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return DragGestureDetectorKt.b();
            default:
                return SafeActivityEmbeddingComponentProvider.k();
        }
    }
}
