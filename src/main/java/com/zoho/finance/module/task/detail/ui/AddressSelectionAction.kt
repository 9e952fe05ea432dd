/*
 * Bundles two unrelated handlers in one no-argument function chosen by kind. The three untyped
 * constructor values are cast to whatever that branch expects, so each kind must be built with
 * matching values.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.animation.core.VerifiedAddressAction
import androidx.compose.runtime.MutableIntState
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress

class AddressSelectionAction(
    private val data: Any?,
    private val kind: Int,
    private val selectedIndexState: Any?,
    private val onAddressSelected: Any?
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Hides the bottom sheet and opens the task for editing
            0 -> {
                // Hides the sheet before handing the possibly null task id to the edit handler.
                val onHideBottomSheet = data as () -> Unit
                val onEditClicked = selectedIndexState as TaskDetailEditHandler
                val taskId = onAddressSelected as String?
                onHideBottomSheet.invoke()
                onEditClicked.invoke(taskId)
            }

            // Passes the address at the selected index, if any
            else -> {
                val addressList = data as List<ValidatedAddress>?
                val selectedIndex = selectedIndexState as MutableIntState
                val callback = onAddressSelected as VerifiedAddressAction
                // getOrNull returns null for a null list or an out-of-range index, such as index 2
                // on a two-address list, so nothing is passed on.
                val selectedAddress = addressList?.getOrNull(selectedIndex.intValue)
                if (selectedAddress != null) {
                    callback.invoke(selectedAddress)
                }
            }
        }
    }
}
