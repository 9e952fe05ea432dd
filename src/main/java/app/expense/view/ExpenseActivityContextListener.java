/*
 * Runs Hilt injection for the expense activity once its Context becomes available. The listener
 * checks and sets the activity's injected flag, so repeat callbacks return early, and then fetches
 * the activity's generated component as its entry point. The order matters: the flag is set before
 * the component lookup.
 */
package app.expense.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.Hilt_ExpenseActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ExpenseActivityContextListener implements OnContextAvailableListener {
    public final Hilt_ExpenseActivity activity;

    public ExpenseActivityContextListener(Hilt_ExpenseActivity hilt_ExpenseActivity) {
        this.activity = hilt_ExpenseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_ExpenseActivity hilt_ExpenseActivity = this.activity;
        boolean alreadyInjected = hilt_ExpenseActivity.injected;
        if (alreadyInjected) {
            return;
        }
        // Set first so any later onContextAvailable call stops at the check above instead of
        // repeating the lookup.
        hilt_ExpenseActivity.injected = true;
        ExpenseActivityEntryPoint entryPoint = (ExpenseActivityEntryPoint) hilt_ExpenseActivity.generatedComponent();
        ExpenseActivity expenseActivity = (ExpenseActivity) UnsafeCasts.unsafeCast(hilt_ExpenseActivity);
        // The entry point declares no members to inject.
        entryPoint.getClass();
    }
}
