package com.zoho.invoice.ui.voiceInput.viewmodel

import com.zoho.invoice.ui.voiceInput.match.MatchedInvoiceDraft
import com.zoho.invoice.ui.voiceInput.match.PickerEntityOption

/** Points line [index] of the draft at the item the user picked; an index outside the lines changes nothing. */
class ItemPicked(
    private val index: Int,
    private val entry: PickerEntityOption,
) : (MatchedInvoiceDraft) -> MatchedInvoiceDraft {

    override fun invoke(draft: MatchedInvoiceDraft): MatchedInvoiceDraft {
        if (index !in draft.items.indices) return draft
        val items = draft.items.toMutableList()
        items[index] = items[index].copy(match = entry)
        return draft.copy(items = items)
    }
}
