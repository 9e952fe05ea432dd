package com.zoho.invoice.modules.taxInfo

/** What the tax info of the transaction's shipping party follows. */
sealed class ShippingPartyTaxInfo {
    /** The tax info of the chosen shipping address (null: the contact has none chosen). */
    data class Update(val addressId: String?) : ShippingPartyTaxInfo()

    /** An overseas contact: the tax info at [position] of the contact's list is set locally, with no request. */
    data class Overseas(val position: Int) : ShippingPartyTaxInfo()
}
