/*
 * Binds one address to the selection callback, so a row click can pass a no-argument action that
 * reports that address.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import com.zoho.invoice.model.settings.misc.Address

internal class AddressSelectAction(
    private val onAddressSelected: (Address) -> Unit,
    private val addressItem: Address,
) : () -> Unit {
    override fun invoke() {
        onAddressSelected(addressItem)
    }
}
