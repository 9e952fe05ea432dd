/*
 * Packs two three-argument callbacks into one Function3: a ruler-based measure step and a
 * payment-options handler. The index passed at construction chooses between them, and each one
 * receives the captured object before the three arguments.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.RectRulers;
import androidx.compose.ui.unit.Constraints;

import com.stripe.android.paymentsheet.PaymentOptionsViewModel;

import kotlin.jvm.functions.Function3;

public final class b3_2 implements Function3 {
    public final int a;
    /**
     * Captured receiver. It must be a RectRulers for index 0 and a PaymentOptionsViewModel for any
     * other index, or the cast in invoke throws ClassCastException.
     */
    public final Object b;

    public b3_2(Object captured, int index) {
        this.a = index;
        this.b = captured;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.a) {
            case 0:
                return RulerAlignmentKt.a((RectRulers) this.b, (MeasureScope) p1, (Measurable) p2, (Constraints) p3);
            default:
                return PaymentOptionsViewModel.i((PaymentOptionsViewModel) this.b, (Boolean) p1, (String) p2, (Boolean) p3);
        }
    }
}
