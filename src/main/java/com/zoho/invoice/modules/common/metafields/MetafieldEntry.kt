package com.zoho.invoice.modules.common.metafields

import java.io.Serializable

/** One metafield of a record as a details screen lists it: its label and its value. */
data class MetafieldEntry(
    val label: String?,
    val value: String?
) : Serializable
