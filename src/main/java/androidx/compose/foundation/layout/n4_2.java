/*
 * Bundles two two-argument callbacks chosen by the index given at construction. For 0, the
 * wrap-content companion combines the captured horizontal alignment with a size and a layout
 * direction. For any other index, the first Float is written into a captured MutableFloatState and
 * Unit is returned.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import components.BottomSheetMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class n4_2 implements Function2 {
    public final int a;
    /**
     * Captured value: an Alignment.Horizontal for index 0 and a MutableFloatState for any other
     * index.
     */
    public final Object b;

    public n4_2(Object captured, int index) {
        this.a = index;
        this.b = captured;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.a) {
            case 0:
                // static method of the companion class, called through a typed null receiver
                return ((WrapContentElement.Companion) null).a((Alignment.Horizontal) this.b, (IntSize) p1, (LayoutDirection) p2);
            default:
                // Only the first Float is stored. For example, invoke(0.5f, 1f) sets the state to
                // 0.5.
                float floatValue = ((Float) p1).floatValue();
                ((Float) p2).floatValue();
                ProvidableCompositionLocal providableCompositionLocal = BottomSheetMenuKt.LocalSheetState;
                ((MutableFloatState) this.b).setFloatValue(floatValue);
                return Unit.INSTANCE;
        }
    }
}
