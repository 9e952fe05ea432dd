/*
 * Sends a click to target by clickType: 0 shows the reconciliation tooltip anchored at the clicked
 * view, 1 runs the expense action, and other values close the organization profile screen.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment

internal class DispatchingClickListener(
    private val target: Any,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> ListCursorAdapter.showReconciliationTooltip(target as ListCursorAdapter, v)
            1 -> (target as ExpenseFragment).onExpenseActionClick()
            else -> (target as OrganizationProfileFragment).closeScreen()
        }
    }
}
