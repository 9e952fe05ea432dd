/*
 * Reports the billing or shipping address to the parent, whichever the state marks selected, with
 * billing checked first, or null if neither is selected.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import uistate.ContactAddressUiState

internal fun ContactAddressBS.dismissFragmentEffect(state: ContactAddressUiState) {
    val selectedAddress = when {
        state.isBillingSelected -> state.billingAddress
        state.isShippingSelected -> state.shippingAddress
        else -> null
    }
    notifyAddressSelected(selectedAddress, state.addressKind, state.addressType)
}
