/*
 * Selects one of three single-argument callbacks by the construction index. 0 reads insets from a
 * WindowInsetsHolder, 1 passes an untyped value to SaversKt.I, and every other index gives
 * PaymentMethodMetadata to SavedPaymentMethodMutator.e.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.text.SaversKt;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;

import kotlin.jvm.functions.Function1;

public final class y3_2 implements Function1 {
    public final int a;

    public y3_2(int index) {
        this.a = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Negative or large indexes also fall to the metadata branch. Case 1 passes p1 on without
        // a cast, so a value of any type reaches the saver.
        switch (this.a) {
            case 0:
                return WindowInsetsPadding_androidKt.i((WindowInsetsHolder) p1);
            case 1:
                return SaversKt.I(p1);
            default:
                return SavedPaymentMethodMutator.e((PaymentMethodMetadata) p1);
        }
    }
}
