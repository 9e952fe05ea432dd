package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import com.stripe.android.ui.core.elements.CardDetailsElement;
import com.stripe.android.uicore.forms.FormFieldEntry;

import kotlin.jvm.functions.Function1;

/**
 * Two-way Function1: selector 0 casts its argument to a PointerInputChange for
 * DragGestureDetectorKt.m. Every other selector casts it to a FormFieldEntry for
 * CardDetailsElement.f. The result is returned unchanged in both cases.
 */
public final /* synthetic */ class DragCardDetailsMapper implements Function1 {
    public final /* synthetic */ int selector;

    public /* synthetic */ DragCardDetailsMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return DragGestureDetectorKt.m((PointerInputChange) obj);
            default:
                return CardDetailsElement.f((FormFieldEntry) obj);
        }
    }
}
