/*
 * Returns the hosting ExpenseActivity's navigator, throwing IllegalStateException when the
 * fragment is detached or hosted elsewhere.
 */
package app.editor

import androidx.fragment.app.Fragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity

fun Fragment.getExpenseNavigator(): ExpenseNavigator {
    val host = this.activity as? ExpenseActivity
        ?: throw IllegalStateException("Host activity for Expense navigation must be ExpenseActivity")

    return host.navController
}
