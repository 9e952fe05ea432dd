package com.zoho.invoice.ui.voiceInput.match

import com.zoho.invoice.ui.voiceInput.data.MasterDataCache
import javax.inject.Inject

/** Turns a heard invoice into a draft by matching the spoken customer and item names against the organisation's records. */
class VoiceInvoiceMatcher @Inject constructor(
    val entityRepository: MasterDataCache
) {

    /**
     * The draft for [intent]. A customer or item whose name matches exactly is matched with high
     * confidence, the only record a search finds with low confidence; unmatched lines keep their
     * spoken name and no item.
     */
    suspend fun match(intent: ParsedInvoiceIntent): MatchedInvoiceDraft {
        val name = intent.name?.trim().orEmpty()
        val contact = if (name.isBlank()) null else entityRepository.resolveContact(name)
        val confidence = contact?.let {
            if (it.name.trim().equals(name, ignoreCase = true)) MatchConfidence.HIGH else MatchConfidence.LOW
        }
        val items = intent.items.map {
            MatchedLineItem(
                parsedName = it.name,
                quantity = it.quantity,
                action = it.action,
                targetName = it.targetName,
                match = entityRepository.resolveItem(it.name),
            )
        }
        return MatchedInvoiceDraft(
            parsed = intent,
            contact = contact,
            contactConfidence = confidence,
            items = items,
        )
    }
}
