package com.finance.attachments.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zoho.finance.model.AttachmentDetails
import immutable.StableList

/**
 * Kind 0 restores preview state from the list AttachmentStateSaver writes; other kinds store a
 * back-press callback.
 */
class AttachmentStateRestorer(
    private val captured: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val context = captured as Context
            @Suppress("UNCHECKED_CAST")
            val list = p1 as List<Any?>
            // Slot 0 is gson JSON; a null parse becomes an empty list.
            val json = list[0] as String
            val type = AttachmentDetailsListToken().type
            val loadedList = AttachmentPreviewState.gson.fromJson<List<AttachmentDetails>>(json, type)
            val immutableList = StableList(loadedList.orEmpty())
            // index 1 is saved but not used on restore
            list[1] as Boolean
            val index = list[2] as Int
            val entityId = list[3] as String
            val module = list[4] as String
            // Slots 5 to 10 are read as folder name, editable, (unused), selected index, view-only
            // flag and API root, as AttachmentStateSaver writes them; slot 2 holds the maximum.
            val source = list[5] as String
            val editable = list[6] as Boolean
            list[7] as Boolean
            val type0 = list[8] as Int
            val isSpam = list[9] as Boolean
            val url = list[10] as String
            AttachmentPreviewState(
                items = immutableList,
                maxAttachments = index,
                entityId = entityId,
                module = module,
                selectedIndex = type0,
                attachmentFolderName = source,
                allowMultiple = isSpam,
                isEditable = editable,
                isCameraEnabled = isSpam,
                context = context,
                apiRoot = url
            )
        }
        else -> {
            val onBackPressState = captured as MutableState<Any?>
            val callback = p1 as () -> Unit
            // Stores the callback so a later back press can call it.
            onBackPressState.value = callback
        }
    }
}
