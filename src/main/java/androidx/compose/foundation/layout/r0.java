/*
 * Holds two single-argument callbacks behind one Function1, chosen by the construction index. For
 * 0, the flow-column overflow companion combines a captured Function3 with the
 * FlowLayoutOverflowState passed in. Otherwise, DrawerKt.s receives a captured BottomDrawerState
 * and a Density.
 */
package androidx.compose.foundation.layout;

import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.DrawerKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class r0 implements Function1 {
    public final int a;
    /**
     * Captured value typed by the index: a Function3 for 0 and a BottomDrawerState for any other
     * value.
     */
    public final Object b;

    public r0(Object captured, int index) {
        this.a = index;
        this.b = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.a) {
            case 0:
                // static method of the companion class, called through a typed null receiver
                return ((FlowColumnOverflow.Companion) null).e((Function3) this.b, (FlowLayoutOverflowState) p1);
            default:
                return DrawerKt.s((BottomDrawerState) this.b, (Density) p1);
        }
    }
}
