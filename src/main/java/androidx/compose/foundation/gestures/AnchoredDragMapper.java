/*
 * Wraps four unrelated one-argument conversions behind a single Function1, with the conversion
 * fixed at construction by an integer selector. Each call to invoke casts its argument to the type
 * its branch expects, so an argument of the wrong type fails with a ClassCastException only when
 * invoke runs.
 */
package androidx.compose.foundation.gestures;

import com.stripe.android.link.ui.verification.VerificationViewModel;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class AnchoredDragMapper implements Function1 {
    /**
     * Any value other than 0, 1 or 2, including negatives, falls to the default branch, which
     * reads the markup percent of an ExpenseUIState.
     */
    public final /* synthetic */ int selector;

    public /* synthetic */ AnchoredDragMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return AnchoredDraggableDefaults.a((Float) obj);
            case 1:
                return VerificationViewModel.c((VerificationViewState) obj);
            case 2:
                // Example: 5 gives -5. Integer.MIN_VALUE comes back unchanged, because its
                // negation overflows.
                return -((Integer) obj).intValue();
            default:
                return ((ExpenseUIState) obj).expenseDetails.getMarkupPercent();
        }
    }
}
