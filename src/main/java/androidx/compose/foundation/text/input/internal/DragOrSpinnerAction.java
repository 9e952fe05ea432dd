package androidx.compose.foundation.text.input.internal;

import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class served two unrelated callbacks, chosen by kind (only the spinner one is kept); target's runtime type must match the
 * kind or the cast fails.
 */
public final class DragOrSpinnerAction implements Function1 {
    public final int kind;

    public final Object target;

    public DragOrSpinnerAction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            // (Kind 0, a drag-and-drop lambda internal to Compose's text field, is never built by the app and is left out.)
            // Every nonzero kind takes this path, so target must be an ExpenseSpinnerViewModel and
            // the argument a List.
            default:
                final ExpenseSpinnerViewModel expenseSpinnerViewModel = (ExpenseSpinnerViewModel) this.target;
                // The list is filtered through the view model first, then mapped, then pushed as
                // new state.
                expenseSpinnerViewModel.setEntries(expenseSpinnerViewModel.toEntries(ExpenseSpinnerViewModel.filterExcluded(expenseSpinnerViewModel, (List) object)));
                return Unit.INSTANCE;
        }
    }
}
