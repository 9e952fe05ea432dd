/*
 * Zero-argument callback that reopens the address editor for the captured uiState, with all three
 * flags false and its own addressType.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import uistate.ContactAddressUiState

class ContactAddressResetAction(
    val owner: ContactAddressBS,
    val uiState: ContactAddressUiState,
) : Function0<Unit> {
    override fun invoke() {
        owner.openAddressEditor(uiState, false, false, false, uiState.addressType)
    }
}
