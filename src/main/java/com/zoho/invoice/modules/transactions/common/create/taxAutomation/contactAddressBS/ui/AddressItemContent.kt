/*
 * Packs one address row's data and its selection callback into an object that can be used wherever
 * a @Composable () -> Unit is expected.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composable
import com.zoho.invoice.model.settings.misc.Address

internal class AddressItemContent(
    private val addressItem: Address,
    private val isSelected: Boolean,
    private val isDispatchAddress: Boolean,
    private val onAddressSelected: (Address) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The values are fixed when the object is built, so a change in selection needs a new
        // instance.
        AddressItem(
            addressItem = addressItem,
            isSelected = isSelected,
            isDispatchAddress = isDispatchAddress,
            onAddressSelected = onAddressSelected,
        )
    }
}
