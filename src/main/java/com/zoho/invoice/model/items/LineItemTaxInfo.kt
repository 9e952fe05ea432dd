package com.zoho.invoice.model.items

import java.io.Serializable
import java.math.BigDecimal

/** One line's tax in a transaction's tax split: the line, its tax amount and the tax's label. */
data class LineItemTaxInfo(
    val lineItem: LineItem,
    val currencyCode: String?,
    val taxAmount: BigDecimal?,
    val taxName: String?,
) : Serializable {
    /** The line's item name. */
    val name: String? get() = lineItem.name
    val taxCategoryCode: String? get() = lineItem.productTaxCategory?.code
    val taxCategoryName: String? get() = lineItem.productTaxCategory?.name
    val taxExemptionCertificateNo: String? get() = lineItem.taxExemptionCertificateNo
    /** The line's tax amount, as the split-up sheet's row shows it. */
    val itemTaxRate: BigDecimal? get() = taxAmount
    val itemTaxName: String? get() = taxName
}
