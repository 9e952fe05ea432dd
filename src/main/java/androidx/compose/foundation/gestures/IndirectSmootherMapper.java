package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.indirect.IndirectPointerInputChange;

import com.stripe.android.networking.StripeApiRepository;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

import lineitem.ExpenseLineItemUiState;

/**
 * Three-branch Function1 chosen by selector. 0 passes an IndirectPointerInputChange to the
 * smoother's a, and 1 passes a kotlin Result to StripeApiRepository.t. Any other value returns the
 * itemValue field of an ExpenseLineItemUiState directly.
 */
public final /* synthetic */ class IndirectSmootherMapper implements Function1 {
    public final /* synthetic */ int selector;

    public /* synthetic */ IndirectSmootherMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return IndirectPointerInputEventSmoother.a((IndirectPointerInputChange) obj);
            case 1:
                return StripeApiRepository.t((Result) obj);
            default:
                return ((ExpenseLineItemUiState) obj).itemValue;
        }
    }
}
