// updateChangedFlags is a published internal of the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.finance.module.task.detail.ui.TransactionClickAction
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateAccountActionLambda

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
    val onValidateAddress: CreateAccountActionLambda,
    val checkForDemoOrgAndProceed: Function3<Boolean, Boolean, Boolean, Unit>,
    val changedFlags3: Int,
    val changedFlags4: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The two leading flag words are passed through unchanged, while changedFlags3 gets bit 1 to
     * force execution and changedFlags4 carries the default-parameter mask.
     */
    override fun invoke(p1: Composer, p2: Int) {
        renderAddressItem(
            address = address,
            changedFlags = changedFlags,
            changedFlags2 = changedFlags2,
            isSelected = isSelected,
            isLoading = isLoading,
            isReadOnly = isReadOnly,
            addressTypeLabel = addressTypeLabel,
            onAddNewAddress = onAddNewAddress,
            onInitiateAddressList = onInitiateAddressList,
            onValidateAddress = onValidateAddress,
            checkForDemoOrgAndProceed = checkForDemoOrgAndProceed,
            composer = p1,
            `$changed` = updateChangedFlags(changedFlags3 or 1),
            `$default` = updateChangedFlags(changedFlags4),
        )
    }
}
