/*
 * Two-way Function1: selector 0 passes the raw argument to AnchoredDraggableState.b. Every other
 * selector treats the argument as an ExpenseUIState and returns the notes held in its expense
 * details.
 */
package androidx.compose.foundation.gestures;

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class AnchoredNotesMapper implements Function1 {
    public final /* synthetic */ int selector;

    public /* synthetic */ AnchoredNotesMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return AnchoredDraggableState.b(obj);
            default:
                return ((ExpenseUIState) obj).expenseDetails.getNotes();
        }
    }
}
