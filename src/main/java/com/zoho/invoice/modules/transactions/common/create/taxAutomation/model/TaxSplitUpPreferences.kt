package com.zoho.invoice.modules.transactions.common.create.taxAutomation.model

import java.io.Serializable

/** Which sections the tax split-up sheet shows; each follows one tax automation mode. */
class TaxSplitUpPreferences : Serializable {
    var showContactInfo: Boolean = false
    var showAddressInfo: Boolean = false
    var showItemInfo: Boolean = false
}
