package androidx.compose.foundation.gestures;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.stripe.android.ui.core.elements.Capitalization;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument supplier: the selector set at construction picks which of three static calls
 * produces the value. No argument is read, so every invoke with the same selector reaches the same
 * delegate.
 */
public final /* synthetic */ class CapitalizationSupplier implements Function0 {
    public final /* synthetic */ int selector;

    public /* synthetic */ CapitalizationSupplier(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return DragGestureDetectorKt.l();
            case 1:
                return SafeActivityEmbeddingComponentProvider.h();
            default:
                return Capitalization.a();
        }
    }
}
