package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import com.stripe.android.ui.core.elements.SaveForFutureUseController;

import kotlin.jvm.functions.Function1;

/**
 * Two-way Function1: selector 0 sends a PointerInputChange to TransformGestureDetectorKt.a. Any
 * other selector sends a Boolean to SaveForFutureUseController.b, returning the delegate's value.
 */
public final /* synthetic */ class TransformSaveMapper implements Function1 {
    public final /* synthetic */ int selector;

    public /* synthetic */ TransformSaveMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return TransformGestureDetectorKt.a((PointerInputChange) obj);
            default:
                return SaveForFutureUseController.b((Boolean) obj);
        }
    }
}
