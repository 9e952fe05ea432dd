/*
 * Bundles four one-argument lambdas over one captured object; the kind picks the branch and fixes
 * what the captured object must be. Each branch casts the captured value and the argument to the
 * target's types, so a mismatch throws ClassCastException before the target runs.
 */
package androidx.compose.foundation.lazy.grid;

import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class GridSelectSwitchFunction1 implements Function1 {
    // Chooses which of the bundled lambdas runs.
    public final int kind;
    /**
     * Passed uncast for kind 0; otherwise a SelectSavedPaymentMethods screen for kind 1, a
     * BaseSheetViewModel for kind 2, and a Function1 for kind 3 and above.
     */
    public final Object captured;

    public GridSelectSwitchFunction1(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return LazyGridIntervalContent.i((Integer) p1, this.captured);
            case 1:
                return PaymentSheetScreen.SelectSavedPaymentMethods.a((PaymentSheetScreen.SelectSavedPaymentMethods) this.captured,
                        (SelectSavedPaymentMethodsInteractor.State) p1);
            case 2:
                return BaseSheetViewModel.c((BaseSheetViewModel) this.captured, (PaymentSheetScreen) p1);
            default:
                // Any kind from 3 upward falls here, so the argument must then be a Throwable.
                return ExceptionsConstructorKt.b((Function1) this.captured, (Throwable) p1);
        }
    }
}
