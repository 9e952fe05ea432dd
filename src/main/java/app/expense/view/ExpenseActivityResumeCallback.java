/*
 * A no-argument callback that reads ExpenseActivity.$stable and returns Unit, with no other
 * visible effect.
 */
package app.expense.view;

import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpenseActivityResumeCallback implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = ExpenseActivity.$stable;
        return Unit.INSTANCE;
    }
}
