/*
 * Fills a lazy list with attachment rows: an optional add-attachment row first, then one row per
 * entry of the current attachment UI state list.
 */
package com.finance.attachments.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

class AttachmentListBuilder(
    private val attachmentConfig: AttachmentConfig,
    private val attachmentsState: AttachmentPreviewState,
    private val context: Context,
    private val attachmentList: State<SnapshotStateList<AttachmentUIState>>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With 3 attachments and room left, this gives 4 rows; the add row does not shift the 0 to
        // 2 indexes that item content receives.
        if (attachmentConfig.canAddAttachments() && !attachmentsState.hasReachedLimit()) {
            scope.item {
                AddAttachmentItem(context, attachmentsState)
            }
        }

        val items = attachmentList.value
        scope.items(
            count = items.size,
            contentType = AttachmentListLookup(items),
            itemContent = { index -> with(AttachmentItemContent(items, attachmentsState)) { Content(index) } }
        )
    }
}
