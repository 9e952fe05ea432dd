/*
 * Holds a target object and an id, and on invoke passes the target plus the single argument to one
 * of two static helpers: id 0 calls SnapshotMutableIntStateImpl.j with the state and an Integer,
 * and any other id calls PaymentSheetViewModel.g with the view model and a PaymentSheetViewState.
 */
package androidx.compose.runtime;

import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.model.PaymentSheetViewState;

import kotlin.jvm.functions.Function1;

public final class i1_2 implements Function1 {
    // Selects which of the merged bodies runs.
    public final int a;
    /**
     * Cast at invoke time to the type that the chosen branch needs, so a target that doesn't match
     * the id throws ClassCastException.
     */
    public final Object b;

    public i1_2(Object target, int id) {
        a = id;
        b = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.a) {
            case 0:
                return SnapshotMutableIntStateImpl.j((SnapshotMutableIntStateImpl) this.b, (Integer) value);
            default:
                return PaymentSheetViewModel.g((PaymentSheetViewModel) this.b, (PaymentSheetViewState) value);
        }
    }
}
