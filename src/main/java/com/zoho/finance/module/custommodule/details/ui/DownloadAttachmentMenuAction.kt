/*
 * Adapts an index callback for the download menu item: each index is forwarded to
 * onPreviewDownload tagged "menu_download_attachment" along with the fixed attachment state.
 */
package com.zoho.finance.module.custommodule.details.ui

import com.finance.attachments.ui.AttachmentPreviewState

internal class DownloadAttachmentMenuAction(private val onPreviewDownload: (String, Int, AttachmentPreviewState) -> Unit, private val customFieldAttachmentState: AttachmentPreviewState) : (Int) -> Unit {

    override fun invoke(downloadIndex: Int) {
        onPreviewDownload.invoke("menu_download_attachment", downloadIndex, customFieldAttachmentState)
    }
}
