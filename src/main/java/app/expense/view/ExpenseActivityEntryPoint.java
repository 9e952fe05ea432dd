/*
 * Declares the Hilt entry point installed in the activity component, which the expense activity's
 * context listener casts its generated component to.
 */
package app.expense.view;

import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ExpenseActivity.class)
public interface ExpenseActivityEntryPoint {
}
