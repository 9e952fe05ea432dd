/*
 * Shows the searchable address list directly, passing all four inputs to AddressSearchContent
 * unchanged. Unlike the body content, it does no empty-state or section branching.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composable
import com.zoho.invoice.model.settings.misc.Address
import uistate.ContactAddressUiState

@Composable
internal fun ContactAddressMainContent(
    uiState: ContactAddressUiState,
    onSearchTextChange: (String) -> Unit,
    onAddressSelected: (Address) -> Unit,
    onAddNewAddress: () -> Unit,
) {
        AddressSearchContent(
            uiState = uiState,
            onSearchTextChange = onSearchTextChange,
            onAddressSelected = onAddressSelected,
            onAddNewAddress = onAddNewAddress,
        )
}
