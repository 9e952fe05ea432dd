/*
 * Applies a picker's chosen id to the voice draft: the tag selects the customer or item list, the
 * id is looked up among the cached entries, and a match is written into the draft before the
 * activity's pending picker index is reset to -1.
 */
package com.zoho.invoice.ui.voiceInput.view

import com.zoho.invoice.ui.voiceInput.viewmodel.ItemPicked

class PickerResultTask(
    private val tag: String,
    private val activity: VoiceInputActivity,
    private val selectedId: String
) {
    suspend fun run() {
        when (tag) {
            "voice_customer_picker" -> {
                val entry = activity.masterDataCache.loadCustomers().find { it.id == selectedId } ?: return
                activity.viewModel.updateDraft { it.copy(contact = entry) }
                activity.pendingPickerIndex = -1
            }
            "voice_item_picker" -> {
                val index = activity.pendingPickerIndex
                // -1 means no item line is waiting for this pick.
                if (index < 0) return
                val entry = activity.masterDataCache.loadItems().find { it.id == selectedId } ?: return
                activity.viewModel.updateDraft(ItemPicked(index, entry))
                activity.pendingPickerIndex = -1
            }
            else -> activity.pendingPickerIndex = -1
        }
    }
}
