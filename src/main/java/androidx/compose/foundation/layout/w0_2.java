/*
 * Offers two single-argument callbacks in one Function1. Index 0 lets the flow-column overflow
 * companion combine a captured Function3 with an overflow state. Any other index passes a captured
 * MutableState and a Float to PrimaryButtonNewKt.k.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.MutableState;

import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class w0_2 implements Function1 {
    public final int a;
    /**
     * Captured value: a Function3 for index 0 and a MutableState for any other index.
     */
    public final Object b;

    public w0_2(Object captured, int index) {
        this.a = index;
        this.b = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.a) {
            case 0:
                // static method of the companion class, called through a typed null receiver
                return ((FlowColumnOverflow.Companion) null).d((Function3) this.b, (FlowLayoutOverflowState) p1);
            default:
                return PrimaryButtonNewKt.k((MutableState) this.b, (Float) p1);
        }
    }
}
