package androidx.compose.foundation.gestures;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument supplier: selector 0 returns DragGestureDetectorKt.n. Any other value returns
 * SafeActivityEmbeddingComponentProvider.O, and nothing is passed to either call.
 */
public final /* synthetic */ class SafeEmbeddingSupplier implements Function0 {
    public final /* synthetic */ int selector;

    public /* synthetic */ SafeEmbeddingSupplier(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return DragGestureDetectorKt.n();
            default:
                return SafeActivityEmbeddingComponentProvider.O();
        }
    }
}
