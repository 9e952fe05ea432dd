/*
 * Gathers five single-argument conversions behind one Function1, picked by the int stored at
 * construction. Indexes 0 to 3 forward to insets, sheet-state, saver and payment-method helpers,
 * and any other index formats a Byte through a format call.
 */
package androidx.compose.foundation.layout;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.ui.text.SaversKt;

import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;

import kotlin.jvm.functions.Function1;

public final class b4_2 implements Function1 {
    /**
     * Selector fixed at construction. Values above 3 or below 0 all reach the default Byte branch.
     */
    public final int a;

    public b4_2(int index) {
        this.a = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.a) {
            case 0:
                return WindowInsetsPadding_androidKt.e((WindowInsetsHolder) p1);
            case 1:
                return ModalBottomSheetState.c((ModalBottomSheetValue) p1);
            case 2:
                return SaversKt.b(p1);
            case 3:
                return SavedPaymentMethodMutator.g((PaymentMethod) p1);
            default: {
                // formats the byte as two hex digits
                Object[] args = new Object[1];
                // p1 must be a Byte here. Any other type throws ClassCastException.
                Byte value = (Byte) p1;
                args[0] = value;
                // The result is discarded. The call only forces unboxing, so a null input throws
                // NullPointerException here, before any formatting.
                value.byteValue();
                return androidx.compose.material3.n4_2.a(args, 1, "%02x", "format(...)");
            }
        }
    }
}
