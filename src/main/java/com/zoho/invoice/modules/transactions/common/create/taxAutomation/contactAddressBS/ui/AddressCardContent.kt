// updateChangedFlags is a published internal of the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.finance.module.task.detail.ui.TransactionClickAction
import com.zoho.invoice.model.settings.misc.Address

/**
 * Restart lambda for renderAddressItem, holding every argument of the original call so the item
 * can recompose on its own.
 */
class AddressCardContent(
    val address: Address,
    val changedFlags: Int,
    val changedFlags2: Int,
    val isSelected: Boolean,
    val isLoading: Boolean,
    val isReadOnly: Boolean,
    val addressTypeLabel: String,
    val onAddNewAddress: AddNewAddressAction,
    val onInitiateAddressList: TransactionClickAction,
    val onValidateAddress: () -> Unit,
    val checkForDemoOrgAndProceed: @Composable (@Composable () -> Unit) -> Unit,
    val changedFlags3: Int,
    val changedFlags4: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The arguments go in renderAddressItem's (ContactAddressUi.kt) order: the two leading Ints are its
     * label and vertical padding; changedFlags3 gets bit 1 to force execution.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        val item: @Composable () -> Unit = {
            renderAddressItem(
                address, changedFlags, changedFlags2, isSelected, isLoading, isReadOnly, addressTypeLabel,
                onAddNewAddress, onInitiateAddressList, onValidateAddress, checkForDemoOrgAndProceed
            )
        }
        (item as (Composer, Int) -> Unit).invoke(p1, updateChangedFlags(changedFlags3 or 1))
    }
}
