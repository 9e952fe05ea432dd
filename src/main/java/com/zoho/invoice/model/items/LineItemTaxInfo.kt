package com.zoho.invoice.model.items

import java.io.Serializable
import java.math.BigDecimal

/** One line's tax in a transaction's tax split: the line, its tax amount and the tax's label. */
data class LineItemTaxInfo(
    val lineItem: LineItem,
    val currencyCode: String?,
    val taxAmount: BigDecimal?,
    val taxName: String?,
) : Serializable
