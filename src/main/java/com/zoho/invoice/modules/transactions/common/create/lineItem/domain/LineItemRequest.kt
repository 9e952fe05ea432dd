/*
 * Bundles an optional item id, description and order value with a quantity and a fallback
 * LineItem.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem.domain

import com.zoho.invoice.model.items.LineItem

data class LineItemRequest(
    val itemId: String?,
    val quantity: Double,
    val description: String?,
    val itemOrder: String?,
    val fallback: LineItem
)
