/*
 * Adapts a three-Boolean callback to owner.openAddressEditor, binding the captured uiState and
 * passing the three flags through in the same order.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import uistate.ContactAddressUiState

class ContactAddressFlagsHandler(
    val owner: ContactAddressBS,
    val uiState: ContactAddressUiState,
) : Function3<Boolean, Boolean, Boolean, Unit> {
    override fun invoke(flag1: Boolean, flag2: Boolean, flag3: Boolean) {
        owner.openAddressEditor(uiState, flag1, flag2, flag3)
    }
}
