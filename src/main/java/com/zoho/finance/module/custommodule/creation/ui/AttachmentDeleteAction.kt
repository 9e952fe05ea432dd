/*
 * Runs when the user confirms the delete-attachment dialog. It hides the dialog, then removes
 * either the custom field's attachment or one entry from the main attachment list, and finally
 * clears the pending-delete flags. The caller must set isCustomFieldAttachmentDelete and
 * attachmentToDelete before confirmation, because those two states choose the branch. For the main
 * list, the on-screen AttachmentPreviewState list and the view model's attachmentDetails flow are
 * trimmed together, and selectedIndex is moved to a position that still exists.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.MutableState
import com.finance.attachments.ui.AttachmentPreviewState
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.custommodule.common.CustomModuleCommonConstants
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import kotlinx.coroutines.flow.update

class AttachmentDeleteAction(
    private val customFieldAttachmentState: AttachmentPreviewState?,
    private val customModuleCreationViewModel: CustomFieldCreationViewModel,
    private val updateAttachmentState: (CustomModuleCommonConstants) -> Unit,
    private val showDeleteAttachmentDialog: MutableState<Boolean>,
    private val isCustomFieldAttachmentDelete: MutableState<Boolean>,
    private val attachmentToDelete: MutableState<String?>,
    private val mainAttachmentState: AttachmentPreviewState
) : () -> Unit {
    override fun invoke() {
        showDeleteAttachmentDialog.value = false
        if (isCustomFieldAttachmentDelete.value) {
            customFieldAttachmentState?.let { customFieldAttachmentState?.attachments?.clear() }
            // The view model's pending key names the field being cleared. With no key, only the
            // preview list is emptied, and updateAttachmentState still runs.
            val key = customModuleCreationViewModel.pendingAttachmentKey
            if (key != null) {
                customModuleCreationViewModel.attachmentValues.update { it - key }
                customModuleCreationViewModel.valuesState.update {
                    // The field's entry is overwritten rather than dropped, so valuesState still
                    // holds the key after the deletion.
                    CustomFieldValuesState(it.values + (key to FieldValue.AttachmentValue("")))
                }
                customModuleCreationViewModel.pendingAttachment.value = null
                customModuleCreationViewModel.pendingAttachmentKey = null
            }
            updateAttachmentState(CustomModuleCommonConstants.Attachment)
        } else {
            val documentIdToRemove = attachmentToDelete.value
            if (documentIdToRemove != null) {
                if (documentIdToRemove.isNotEmpty()) {
                    // Removal is by document id here. If no entry matches, neither list changes
                    // and the selection stays as it was.
                    val removedIndex = mainAttachmentState.attachments.indexOfFirst {
                        it.documentId == documentIdToRemove
                    }
                    if (removedIndex != -1) {
                        mainAttachmentState.attachments.removeAt(removedIndex)

                        customModuleCreationViewModel.attachmentDetails.update { currentList ->
                            currentList.filter { it.documentID != documentIdToRemove }
                        }

                        // Keep the selection pointing at a valid attachment after the removal
                        if (mainAttachmentState.attachments.isNotEmpty()) {
                            val currentIndex = mainAttachmentState.selectedIndex
                            mainAttachmentState.selectedIndex = when {
                                // Removing at or before the selection shifts it back one, floored
                                // at 0. With three items and index 2 selected, removing index 0
                                // selects 1. Removing index 1 while 0 is selected falls to the
                                // else branch and keeps 0.
                                removedIndex <= currentIndex -> (currentIndex - 1).coerceAtLeast(0)
                                currentIndex >= mainAttachmentState.attachments.size -> mainAttachmentState.attachments.size - 1
                                else -> mainAttachmentState.selectedIndex
                            }
                        }
                    }
                } else {
                    // An empty id falls back to deleting whatever is selected. The same position
                    // is removed from attachmentDetails only when that list is long enough to have
                    // it.
                    val currentIndex = mainAttachmentState.selectedIndex
                    if (currentIndex >= 0 && currentIndex < mainAttachmentState.attachments.size) {
                        mainAttachmentState.attachments.removeAt(currentIndex)
                        customModuleCreationViewModel.attachmentDetails.update { currentList ->
                            if (currentIndex >= 0 && currentIndex < currentList.size) {
                                currentList.toMutableList().apply { removeAt(currentIndex) }
                            } else {
                                currentList
                            }
                        }
                        if (mainAttachmentState.attachments.isNotEmpty()) {
                            // The selection is clamped to the new last index. With three items and
                            // index 2 selected, the list shrinks to two and the selection becomes
                            // 1.
                            mainAttachmentState.selectedIndex =
                                currentIndex.coerceAtMost(mainAttachmentState.attachments.size - 1)
                        }
                    }
                }
            }
        }
        // This reset runs on every path, including when nothing matched, so the next dialog starts
        // with no target and no custom-field flag.
        attachmentToDelete.value = null
        isCustomFieldAttachmentDelete.value = false
    }
}
