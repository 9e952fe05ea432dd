/*
 * What a click does depends on the target: it returns the chosen sort settings from a sort sheet,
 * closes a bottom sheet dialog, collapses customer info on a transaction screen, or starts a
 * non-immediate subscription cancellation.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import modules.subscription.actions.cancel.CancelSubscriptionActivity
import app.listeners2.CreateTransactionFragment

class SortDialogClickListener<T>(private val target: T) : View.OnClickListener {
    override fun onClick(v: View) {
        when (target) {
            is SortBottomSheetFragment -> {
                // The parent fragment manager delivers this ListSortDetails to the listener
                // registered for the "_list_fragment" request key.
                target.parentFragmentManager.setFragmentResult(
                    "_list_fragment", bundleOf(
                        "list_sort_detials" to ListSortDetails(
                            target.sortColumn,
                            target.selectedSortLabel,
                            target.sortOrder
                        )
                    )
                )
                target.dismiss()
            }

            is BottomSheetDialog ->
                target.dismiss()

            is CreateTransactionFragment ->
                target.setCustomerInfoVisibility(visible = false, pinToBottomEnabled = true)

            is CancelSubscriptionActivity -> {
                // Set before showCancelReasonDialog; TaxSummaryBottomSheet's handler sets the same
                // flag to true before the same dialog.
                target.cancelImmediately = false
                target.showCancelReasonDialog()
            }
        }
    }
}
