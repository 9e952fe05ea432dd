package com.zoho.invoice.ui.voiceInput.view

import com.zoho.invoice.ui.voiceInput.data.MasterDataType
import com.zoho.invoice.ui.voiceInput.match.MatchConfidence
import com.zoho.invoice.ui.voiceInput.viewmodel.ItemPicked

/**
 * Applies a picker's choice to the draft: the picked customer, or the picked item on the row the
 * picker was opened for. The picker hands back only the id, so the record is looked up in the
 * cache; an id the cache doesn't hold changes nothing.
 */
internal suspend fun handlePickerResult(entity: String, activity: VoiceInputActivity, id: String) {
    when (entity) {
        "voice_customer_picker" -> activity.masterDataCache.find(MasterDataType.CUSTOMERS, id)?.let { entry ->
            activity.viewModel.updateDraft { it.copy(contact = entry, contactConfidence = MatchConfidence.HIGH) }
        }
        "voice_item_picker" -> {
            val index = activity.pendingPickerIndex
            activity.masterDataCache.find(MasterDataType.ITEMS, id)?.let { entry ->
                activity.viewModel.updateDraft(ItemPicked(index, entry))
            }
        }
    }
    activity.pendingPickerIndex = -1
}
