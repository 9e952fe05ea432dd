package com.zoho.invoice.ui.voiceInput.match

/** The invoice the voice screen shows: what was heard, the customer it matched and how surely, and the matched lines. */
data class MatchedInvoiceDraft(
    val parsed: ParsedInvoiceIntent,
    val contact: PickerEntityOption? = null,
    val contactConfidence: MatchConfidence? = null,
    val items: List<MatchedLineItem> = emptyList(),
)
