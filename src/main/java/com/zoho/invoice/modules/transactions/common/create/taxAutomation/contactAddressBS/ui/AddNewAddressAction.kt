/*
 * Adapts a slot to the add-address callback, passing its billing and shipping flags and whether
 * its display type is dispatch_address.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

class AddNewAddressAction(
    val onAddNewAddress: AddAddressCallback,
    val slot: AddressViewSlot
) : () -> Unit {
    override fun invoke() {
        onAddNewAddress(
            slot.isBillingForAdd,
            slot.isShippingForAdd,
            slot.addressTypeForDisplay == "dispatch_address"
        )
    }
}
