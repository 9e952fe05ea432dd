/*
 * Chooses the body of the contact address sheet from the address type and the fetched address
 * list. A dispatch type with an empty list gets an empty-state prompt, a non-empty list gets the
 * searchable list, and anything else gets the address section. The empty state and the section
 * both write their laid-out height into the shared measuredHeight, so it holds the height of
 * whichever was positioned last. The search content never writes that height.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import com.zoho.invoice.model.settings.misc.Address
import uistate.ContactAddressUiState

@Composable
internal fun ContactAddressBodyContent(
    uiState: ContactAddressUiState,
    onAddNewAddress: () -> Unit,
    onInitiateAddressList: (String?) -> Unit,
    onAddNewAddressFromList: () -> Unit,
    onValidateAddress: (String) -> Unit,
    checkForDemoOrgAndProceed: @Composable (@Composable () -> Unit) -> Unit,
    onSearchTextChange: (String) -> Unit,
    onAddressSelected: (Address) -> Unit,
    measuredHeight: MutableIntState,
) {
    val addressType = uiState.addressType.orEmpty()
    val addresses = uiState.addresses
    // Only a non-null, empty list counts here; a null list for the dispatch type falls through to
    // the section branch below.
    val shouldShowDispatchEmptyState = addressType == "dispatch_address" && addresses?.isEmpty() == true
    if (shouldShowDispatchEmptyState) {
        // remember keeps one lambda instance across recompositions, so the onGloballyPositioned
        // modifier gets the same callback each time.
        val onEmptyStatePositioned = remember {
            { coordinates: LayoutCoordinates -> measuredHeight.intValue = coordinates.size.height }
        }
        EmptyAddressState(
            modifier = Modifier.onGloballyPositioned(onEmptyStatePositioned),
            onCreateNewAddress = onAddNewAddress,
        )
    } else {
        val shouldShowSearchContent = addresses?.isNotEmpty() == true
        if (shouldShowSearchContent) {
            AddressSearchContent(
                uiState = uiState,
                onSearchTextChange = onSearchTextChange,
                onAddressSelected = onAddressSelected,
                onAddNewAddress = onAddNewAddress,
            )
        } else {
            val onSectionPositioned = remember {
                { coordinates: LayoutCoordinates -> measuredHeight.intValue = coordinates.size.height }
            }
            // Each section callback forwards only its item's addressTypeForDisplay. The add-new
            // action drops its argument and calls onAddNewAddressFromList instead.
            renderAddressSection(
                uiState = uiState,
                modifier = Modifier.onGloballyPositioned(onSectionPositioned),
                onInitiateAddressList = { onInitiateAddressList(it.addressTypeForDisplay) },
                onAddNewAddress = { onAddNewAddressFromList() },
                onValidateAddress = { onValidateAddress(it.addressTypeForDisplay) },
                checkForDemoOrgAndProceed = checkForDemoOrgAndProceed,
            )
        }
    }
}
