/*
 * Adapts an index callback for the preview menu item, forwarding each index to onPreviewDownload
 * as "menu_preview_attachment" with the fixed attachment state.
 */
package com.zoho.finance.module.custommodule.details.ui

import com.finance.attachments.ui.AttachmentPreviewState

internal class PreviewAttachmentMenuAction(private val onPreviewDownload: (String, Int, AttachmentPreviewState) -> Unit, private val customFieldAttachmentState: AttachmentPreviewState) : (Int) -> Unit {

    override fun invoke(previewIndex: Int) {
        onPreviewDownload.invoke("menu_preview_attachment", previewIndex, customFieldAttachmentState)
    }
}
