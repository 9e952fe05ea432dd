/*
 * Renders the contact's addresses as a lazy list with one row and a divider for each non-empty
 * address. The row whose id matches the address already set for the type being edited is marked as
 * selected. When the dispatch type is being edited, each row also shows the company name.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.HorizontalDivider
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.util.AddressFormatter
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import uistate.ContactAddressUiState

@Composable
internal fun AddressListColumn(
    uiState: ContactAddressUiState,
    onAddressSelected: (Address) -> Unit,
    modifier: Modifier = Modifier,
) {
    VerticalSpacer(R.dimen.zb_dimen_5dp, 0)
    LazyColumn(modifier = modifier) {
        // The list is gated by StringUtils.isNotNullOrEmpty; when that check fails, the LazyColumn
        // stays empty below the spacer.
        if (StringUtils.isNotNullOrEmpty(uiState.addresses)) {
            val addressType = uiState.addressType.orEmpty()
            val addresses = uiState.addresses.orEmpty()
            val billingAddressId = uiState.billingAddress?.address_id
            val shippingAddressId = uiState.shippingAddress?.address_id
            val dispatchAddressId = uiState.dispatchAddress?.address_id
            val onItemSelected: (Address) -> Unit = { onAddressSelected(it) }
            // The row marked as selected is the address already set for the type being edited
            val selectedAddressId = when (addressType) {
                "billing_address" -> billingAddressId
                "dispatch_address" -> dispatchAddressId
                "shipping_address" -> shippingAddressId
                else -> null
            }
            val isDispatchAddress = addressType == "dispatch_address"
            for (address in addresses) {
                // Blank addresses are skipped entirely, so they get neither a row nor a divider.
                if (!AddressFormatter.isAddressEmpty(address)) {
                    // LazyColumn keys must be unique within the list, so each address_id may
                    // appear only once among the non-empty addresses.
                    item(key = address.address_id) {
                        // For an unrecognised address type, selectedAddressId is null, so a row is
                        // marked only if its own address_id is also null.
                        AddressItem(
                            address = address,
                            isSelected = address.address_id == selectedAddressId,
                            showCompanyName = isDispatchAddress,
                            onAddressSelected = onItemSelected,
                        )
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}
