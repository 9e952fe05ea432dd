/*
 * Keeps an overflow state and a Function3. When invoked with a Composer and an Integer, it unboxes
 * the Integer and hands all four values to the flow-row overflow companion.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class x1_2 implements Function2 {
    public final FlowLayoutOverflowState a;
    public final Function3 b;

    /**
     * The constructor order is (function3, state), the reverse of the (state, function3) order
     * used in invoke.
     */
    public x1_2(Function3 function3, FlowLayoutOverflowState flowLayoutOverflowState) {
        this.a = flowLayoutOverflowState;
        this.b = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // static method of the companion class, called through a typed null receiver
        return ((FlowRowOverflow.Companion) null).b(this.a, this.b, (Composer) p1, ((Integer) p2).intValue());
    }
}
