/*
 * Routes a click to one of three targets by caseId: 0 refreshes an AppticsWidget, 1 shows info for
 * the clicked view, any other value dismisses the bottom sheet.
 */
package com.zoho.apptics.ui

import android.view.View
import autocomplete3.AutocompleteBottomSheet
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

class ActionClickListener(private val target: Any, private val caseId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each branch casts target unchecked, so caseId must match the type of target.
        when (caseId) {
            0 -> (target as AppticsWidget).updateState()
            1 -> (target as BaseTransactionsFragment).showInfoForView(v!!)
            else -> (target as AutocompleteBottomSheet).dismiss()
        }
    }
}
