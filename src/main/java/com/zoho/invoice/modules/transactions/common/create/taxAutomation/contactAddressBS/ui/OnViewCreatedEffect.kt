/*
 * Passes the sheet's arguments, which may be null, to the view model as InitArgs.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import events.ContactAddressEvent

internal fun ContactAddressBS.onViewCreatedEffect() {
    viewModel.onEvent(ContactAddressEvent.InitArgs(arguments))
}
