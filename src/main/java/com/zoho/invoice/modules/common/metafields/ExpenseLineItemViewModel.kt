package com.zoho.invoice.modules.common.metafields

/** Display text of a metafield value: the label of its choice in [options], else the value itself. */
object ExpenseLineItemViewModel {
    fun getDisplayText(value: String, options: List<MetafieldEntry>): String =
        options.firstOrNull { it.value == value }?.label ?: value
}
