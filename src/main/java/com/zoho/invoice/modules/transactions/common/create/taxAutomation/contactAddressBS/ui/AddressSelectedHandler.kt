/*
 * Turns an address pick into a call on contactAddressBS: each Address is forwarded to
 * notifyAddressSelected with the addressKind and addressType read from the captured uiState.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import com.zoho.invoice.model.settings.misc.Address
import uistate.ContactAddressUiState

class AddressSelectedHandler(
    val contactAddressBS: ContactAddressBS,
    val uiState: ContactAddressUiState
) :
    Function1<Address, Unit> {
    override fun invoke(address: Address) {
        contactAddressBS.notifyAddressSelected(address, uiState.addressKind, uiState.addressType)
    }
}
