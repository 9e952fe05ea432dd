package androidx.compose.foundation.gestures;

import com.stripe.android.ui.core.elements.BlikConfig;

import kotlin.jvm.functions.Function0;

/**
 * Supplier keyed by selector: 0 and 1 delegate to static calls. Every other selector returns the
 * constant 6 without calling anything.
 */
public final /* synthetic */ class ConstantSupplier implements Function0 {
    public final /* synthetic */ int selector;

    public /* synthetic */ ConstantSupplier(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return DragGestureDetectorKt.k();
            case 1:
                return BlikConfig.a();
            default:
                // Autoboxed, so callers receive an Integer object, not a primitive.
                return 6;
        }
    }
}
