package com.zoho.invoice.modules.transactions.common.create.taxAutomation.model

import com.zoho.invoice.model.items.LineItemTaxInfo
import com.zoho.invoice.modules.taxes.model.Tax
import java.io.Serializable

/**
 * The lines' taxes of a transaction: each line's tax, the applied taxes by id, the transaction's
 * total tax and its number.
 */
class TaxSplitItemData(
    val lineItemTaxInfo: List<LineItemTaxInfo>?,
    val lineItemTaxDetails: Map<String?, Tax>?,
    val transactionTax: String?,
    val transactionNumber: String?
) : Serializable {
    val lineItemTaxInfos: List<LineItemTaxInfo>? get() = lineItemTaxInfo
    val taxes: Map<String?, Tax>? get() = lineItemTaxDetails
    val totalAmount: String? get() = transactionTax
}
