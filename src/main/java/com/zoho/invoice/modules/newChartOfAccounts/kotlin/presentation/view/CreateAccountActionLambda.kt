/*
 * Implements a no-argument callback whose behavior is picked by kind, with first and second cast
 * to different types in each branch. Kind 0 opens the account type spinner, kind 1 hands an
 * address slot's address to an address selection handler, and any other kind deletes a sender
 * email preference through a view model. If kind does not match the runtime types of first and
 * second, invoking throws ClassCastException.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import app.navigation.events.AccountField
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.AddressViewSlot
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressSelectionHandler
import com.zoho.modules.settings.senderEmailPreference.ui.DeleteSenderEmailPreferenceDialog
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel

// One class serves several callbacks; kind selects which one this instance stands for.
class CreateAccountActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // A blank id, such as one of only spaces, counts as no selection, so the spinner gets
            // a null entry instead of an entry with that id.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val openSpinners = first as (ItemClickAction) -> Unit
                val accountField = second as AccountField
                val id = accountField.id
                openSpinners.invoke(
                    ItemClickAction.AccountTypeClick(
                        if (!id.isBlank()) SpinnerListItem.Entry(id, accountField.formattedValue) else null
                    )
                )
            }
            1 -> {
                val onValidateAddress = first as ContactAddressSelectionHandler
                val slot = second as AddressViewSlot
                onValidateAddress.invoke(slot.address)
            }
            else -> {
                // Every kind other than 0 and 1 lands here, so an unknown kind still casts first
                // to the view model.
                val viewModel = first as SenderEmailPreferenceViewModel
                val additionalData = second as DeleteSenderEmailPreferenceDialog
                // A null contact id is sent as an empty string rather than being skipped.
                viewModel.deleteSenderEmail(additionalData.orgContactID ?: "")
            }
        }
    }
}
