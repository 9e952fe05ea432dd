package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import events.ContactAddressEvent
import uistate.ContactAddressUiState

/**
 * What the contact address sheet's screen can ask of its fragment: events for the view model, the
 * address editor (new, or with the bill/ship-mandated, new-address flags and the address type) and
 * closing the sheet.
 */
class ContactAddressScreenActions(
    val onEvent: (ContactAddressEvent) -> Unit,
    val onAddNewAddress: (ContactAddressUiState) -> Unit,
    val onDismiss: () -> Unit,
    val onModifyAddress: (ContactAddressUiState, Boolean, Boolean, Boolean, String?) -> Unit,
)

/** The sheet's screen for [uiState], its callbacks run through [actions]. */
@Composable
internal fun ContactAddressScreenContent(uiState: ContactAddressUiState, actions: ContactAddressScreenActions) {
    val context = LocalContext.current
    ContactAddressScreenContent(
        uiState = uiState,
        onDismiss = actions.onDismiss,
        onInitiateAddressList = { type ->
            // The list is opened for the address type of the tapped section.
            actions.onEvent(ContactAddressEvent.AddressTypeEdited(type))
            actions.onEvent(ContactAddressEvent.FetchContactAddresses(context, uiState.contactId))
        },
        onAddNewAddress = { isBillAddressMandated, isShipAddressMandated, isNewAddressAddition ->
            actions.onModifyAddress(uiState, isBillAddressMandated, isShipAddressMandated, isNewAddressAddition, null)
        },
        onAddNewAddressFromList = { actions.onModifyAddress(uiState, false, false, false, uiState.addressType) },
        onValidateAddress = { type ->
            actions.onEvent(ContactAddressEvent.AddressTypeSelected(type))
            actions.onEvent(ContactAddressEvent.AddressTypeEdited(type))
        },
        onSearchTextChange = { actions.onEvent(ContactAddressEvent.SetAddressQuery(it)) },
        onAddressSelected = { actions.onEvent(ContactAddressEvent.UpdateSelectedAddress(it)) },
        onUseSelectedVerifiedAddress = { addressId, validatedAddress ->
            actions.onEvent(ContactAddressEvent.AddressVerified(addressId, validatedAddress))
        },
        onCancelAddressReview = { actions.onEvent(ContactAddressEvent.SaveClick) },
        checkForDemoOrgAndProceed = { content -> content() },
    ).invoke()
}
