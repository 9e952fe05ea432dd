/*
 * Shows the number of selected line items in the remove label; an empty set passes 0.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.zsm.R

fun ExpenseFragment.updateRemoveButtonCount(set: Set<Long>) {
    binding?.itemsSection?.removeLayout?.label2?.text =
        getString(
            R.string.zb_remove_count,
            set.size,
        )
}
