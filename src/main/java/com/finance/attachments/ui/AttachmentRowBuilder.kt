/*
 * Fills a lazy list with one row per attachment, followed by one trailing row whose content comes
 * from CardSheetDismissListener.
 */
package com.finance.attachments.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.collections.ImmutableList
import com.zoho.finance.model.AttachmentDetails

class AttachmentRowBuilder(
    private val attachmentsList: ImmutableList<AttachmentDetails>,
    private val previewState: AttachmentPreviewState,
    private val attachmentConfig: AttachmentConfig,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = attachmentsList.items
        // A null key lets Compose key rows by position; contentType and row content both read the
        // same items list.
        scope.items(
            count = items.size,
            key = null,
            contentType = ListItemGetter(items),
            itemContent = ContactPersonDeleteListener(items, previewState),
        )
        scope.item(content = CardSheetDismissListener(attachmentConfig, previewState))
    }
}
