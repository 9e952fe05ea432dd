/*
 * Two-way Function1: selector 0 forwards the uncast argument to the Companion's f. Any other
 * selector casts the argument to ExpenseUIState and returns the formatted reverse-charge tax name
 * from its expense details.
 */
package androidx.compose.foundation.gestures;

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class AnchoredReverseTaxMapper implements Function1 {
    public final /* synthetic */ int selector;

    public /* synthetic */ AnchoredReverseTaxMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return ((AnchoredDraggableState.Companion) null).f(obj);
            default:
                return ((ExpenseUIState) obj).expenseDetails.getReverseChargeTaxNameFormatted();
        }
    }
}
