/*
 * Holds four shipping party fields as strings defaulting to empty, and is Serializable so it can
 * be put in a Bundle.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import java.io.Serializable

data class ShippingPartyInformationUI(
    val gstIN: String = "",
    val businessLegalName: String = "",
    val businessTradeName: String = "",
    val phone: String = ""
) : Serializable
