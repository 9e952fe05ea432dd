/*
 * Holds one labelled value row for item code details, with optional descriptions.
 */
package com.zoho.invoice.modules.item.details

data class ItemCodeDetailsUiModel(
    val label: String,
    val value: String,
    val description: String? = null,
    val infoDescription: String? = null
)
