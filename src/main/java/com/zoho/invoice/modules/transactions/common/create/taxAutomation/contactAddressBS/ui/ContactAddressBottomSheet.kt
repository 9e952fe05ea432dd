/*
 * Shows one of two contact-address sheets, chosen from uiState. While an address is under review,
 * it hands the original address and the validated addresses to renderAddressSheet. Otherwise it
 * builds the address list sheet inside AddressSheetLayout. Callbacks pass through unchanged, with
 * two exceptions: a review selection is paired with the id of the address being validated, and
 * adding from the body always calls onAddNewAddress(false, false, true).
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress
import uistate.ContactAddressUiState

@Composable
fun ContactAddressBottomSheet(
    uiState: ContactAddressUiState,
    onDismiss: () -> Unit,
    onInitiateAddressList: (String?) -> Unit,
    onAddNewAddress: (Boolean, Boolean, Boolean) -> Unit,
    onAddNewAddressFromList: () -> Unit,
    onValidateAddress: (String) -> Unit,
    onSearchTextChange: (String) -> Unit,
    onAddressSelected: (Address) -> Unit,
    onUseSelectedVerifiedAddress: (String, ValidatedAddress) -> Unit,
    onCancelAddressReview: () -> Unit,
    checkForDemoOrgAndProceed: @Composable (@Composable () -> Unit) -> Unit
) {
    if (uiState.isReviewingAddress) {
        val originalAddress = uiState.address
        // Both of these stay null until a validation result with data exists, and the review sheet
        // then receives null.
        val verificationDTO = uiState.validationResult?.data
        val validatedAddresses = verificationDTO?.validatedAddresses
        renderAddressSheet(
            originalAddress = originalAddress,
            validatedAddressList = validatedAddresses,
            isLoading = uiState.isAddressValidationInProgress,
            onSelected = { address -> onUseSelectedVerifiedAddress(uiState.validatingAddressId.orEmpty(), address) },
            onClose = onCancelAddressReview
        )
        // Review mode replaces the whole list sheet, so nothing below this return is composed.
        return
    }

    // This single int state starts at 0. It is handed to the body as measuredHeight, and its
    // current value sizes the loading box, so that box has no height until a value is stored.
    val selectedAddressIdStateFinal = remember { mutableIntStateOf(0) }
    val isListLoading = uiState.addressListState.isLoading()

    // The header count falls back to 0 when the address list is null.
    AddressSheetLayout(
        progress = isListLoading,
        headerLayout = { addressHeader(uiState.title, uiState.subtitle, uiState.addresses?.size ?: 0, onDismiss) },
        contentLayout = {
            ContactAddressBodyContent(
                uiState = uiState,
                onAddNewAddressFromList = onAddNewAddressFromList,
                onInitiateAddressList = onInitiateAddressList,
                onAddNewAddress = { onAddNewAddress(false, false, true) },
                onValidateAddress = onValidateAddress,
                checkForDemoOrgAndProceed = checkForDemoOrgAndProceed,
                onSearchTextChange = onSearchTextChange,
                onAddressSelected = onAddressSelected,
                measuredHeight = selectedAddressIdStateFinal,
            )
        },
        measuredHeight = selectedAddressIdStateFinal.intValue
    )
}
