package com.zoho.invoice.ui.voiceInput.match

/** An invoice as it was heard: the customer's spoken [name] (none when only lines are asked for) and its lines. */
data class ParsedInvoiceIntent(
    val name: String?,
    val items: List<ParsedItem>,
)
