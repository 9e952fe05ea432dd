/*
 * Turns an address verification result into a view-model event: each call sends AddressVerified,
 * carrying the given address type and validated address, to contactAddressBS.viewModel.onEvent.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress
import events.ContactAddressEvent

class ValidatedAddressHandler(val contactAddressBS: ContactAddressBS):
    Function2<String, ValidatedAddress, Unit> {

    override fun invoke(addressType: String, validatedAddress: ValidatedAddress) {
        contactAddressBS.viewModel.onEvent(ContactAddressEvent.AddressVerified(addressType, validatedAddress))
    }
}
