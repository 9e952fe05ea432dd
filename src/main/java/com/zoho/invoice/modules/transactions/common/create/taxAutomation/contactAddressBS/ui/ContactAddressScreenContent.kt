/*
 * Captures the full state and every callback of the contact address bottom sheet in one object
 * that acts as a composable lambda. This lets the whole sheet be handed over as a single content
 * block. Invoking it renders ContactAddressBottomSheet with those values, and nothing is
 * transformed on the way.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composable
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress
import uistate.ContactAddressUiState

internal class ContactAddressScreenContent(
    private val uiState: ContactAddressUiState,
    private val onDismiss: () -> Unit,
    private val onInitiateAddressList: (String?) -> Unit,
    private val onAddNewAddress: (Boolean, Boolean, Boolean) -> Unit,
    private val onAddNewAddressFromList: () -> Unit,
    private val onValidateAddress: (String) -> Unit,
    private val onSearchTextChange: (String) -> Unit,
    private val onAddressSelected: (Address) -> Unit,
    private val onUseSelectedVerifiedAddress: (String, ValidatedAddress) -> Unit,
    private val onCancelAddressReview: () -> Unit,
    private val checkForDemoOrgAndProceed: @Composable (
        content: @Composable () -> Unit,
    ) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ContactAddressBottomSheet(
            uiState = uiState,
            onDismiss = onDismiss,
            onInitiateAddressList = onInitiateAddressList,
            onAddNewAddress = onAddNewAddress,
            onAddNewAddressFromList = onAddNewAddressFromList,
            onValidateAddress = onValidateAddress,
            onSearchTextChange = onSearchTextChange,
            onAddressSelected = onAddressSelected,
            onUseSelectedVerifiedAddress = onUseSelectedVerifiedAddress,
            onCancelAddressReview = onCancelAddressReview,
            checkForDemoOrgAndProceed = checkForDemoOrgAndProceed,
        )
    }
}
