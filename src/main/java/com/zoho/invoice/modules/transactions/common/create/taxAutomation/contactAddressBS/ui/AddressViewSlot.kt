package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import com.zoho.invoice.model.settings.misc.Address

/**
 * Holds everything one address row needs to render, so the row takes a single value instead of
 * many parameters.
 */
data class AddressViewSlot @JvmOverloads constructor(
    val address: Address?,
    val labelRes: Int,
    val verticalPaddingRes: Int,
    val canVerifyAddress: Boolean,
    val isAddressValidationInProgress: Boolean,
    val canAddAdditionalAddress: Boolean,
    val addressTypeForDisplay: String,
    val isBillingForAdd: Boolean = false,
    val isShippingForAdd: Boolean = false,
    /** The organization's own address: the contact's preferred address type does not apply to it. */
    val ignorePreferredAddressType: Boolean = false,
)
