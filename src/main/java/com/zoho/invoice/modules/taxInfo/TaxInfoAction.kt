package com.zoho.invoice.modules.taxInfo

/** What follows once the contact's tax info list is stored. */
sealed class TaxInfoAction {
    /** The shipping address takes the tax info at [position] of the list. */
    data class UpdateShippingAddress(val position: Int) : TaxInfoAction()
}
