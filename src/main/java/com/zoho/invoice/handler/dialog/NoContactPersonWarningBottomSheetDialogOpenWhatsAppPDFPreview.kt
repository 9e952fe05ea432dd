package com.zoho.invoice.handler.dialog

import android.net.Uri
import com.zoho.invoice.util.ContextHelper

suspend fun NoContactPersonWarningBottomSheetDialog.openWhatsAppPDFPreview(
    uri: String?,
    filePath: String?
) {
    // A null uri is passed on as a null Uri rather than parsed.
    val result = ContextHelper.openFileOrLink(
        isPdf = true,
        uri = if (uri != null) Uri.parse(uri) else null,
        activity = mActivity
    )
    // The local copy is removed when it could not be shared
    if (!result) {
        ContextHelper.deleteFile(filePath)
    }
    // The sheet is dismissed whether or not the file opened, and only after any cleanup of the
    // local copy.
    dismiss()
}
