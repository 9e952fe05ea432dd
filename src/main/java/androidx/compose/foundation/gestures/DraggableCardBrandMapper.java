package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerType;

import com.stripe.android.model.CardBrand;
import com.stripe.android.ui.core.elements.CvcController;

import kotlin.jvm.functions.Function1;

/**
 * Two-way Function1: selector 0 passes a PointerType to DraggableElement.a. Every other selector
 * passes a CardBrand to CvcController.d, returning the delegate's result directly.
 */
public final /* synthetic */ class DraggableCardBrandMapper implements Function1 {
    public final /* synthetic */ int selector;

    public /* synthetic */ DraggableCardBrandMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return DraggableElement.a((PointerType) obj);
            default:
                return CvcController.d((CardBrand) obj);
        }
    }
}
