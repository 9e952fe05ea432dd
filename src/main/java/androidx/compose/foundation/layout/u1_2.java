/*
 * Routes one Function1 to one of two calls, and the index set at construction decides which. The
 * flow-row overflow call pairs a captured Function3 with the FlowLayoutOverflowState argument. The
 * TextAnnotatedStringNode call takes the captured node and a Boolean.
 */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class u1_2 implements Function1 {
    public final int a;
    /**
     * Captured value: a Function3 for index 0 and a TextAnnotatedStringNode for every other index.
     */
    public final Object b;

    public u1_2(Object captured, int index) {
        this.a = index;
        this.b = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.a) {
            case 0:
                // static method of the companion class, called through a typed null receiver
                return ((FlowRowOverflow.Companion) null).a((Function3) this.b, (FlowLayoutOverflowState) p1);
            default:
                return TextAnnotatedStringNode.e((TextAnnotatedStringNode) this.b, (Boolean) p1);
        }
    }
}
