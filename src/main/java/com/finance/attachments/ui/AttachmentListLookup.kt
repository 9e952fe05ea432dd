package com.finance.attachments.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

class AttachmentListLookup(
    private val list: SnapshotStateList<AttachmentUIState>
) : (Int) -> Any? {
    // Reads the element (bounds check) but every item has no content type.
    override fun invoke(index: Int): Any? {
        // Indexing throws on an index out of range before null is returned.
        list[index]
        return null
    }
}
