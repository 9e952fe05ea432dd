package androidx.compose.foundation.gestures;

import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

/**
 * Two-way Function1: selector 0 sends a PointerType to Draggable2DElement.a. Any other selector
 * sends a SemanticsPropertyReceiver to CarouselKt.h and returns what it yields.
 */
public final /* synthetic */ class DraggableMapper implements Function1 {
    public final /* synthetic */ int selector;

    public /* synthetic */ DraggableMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return Draggable2DElement.a((PointerType) obj);
            default:
                return CarouselKt.h((SemanticsPropertyReceiver) obj);
        }
    }
}
