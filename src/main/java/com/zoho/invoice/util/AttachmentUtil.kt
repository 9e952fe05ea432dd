package com.zoho.invoice.util

import android.content.Context
import attachments.MultipleAttachmentsFragment
import com.zoho.finance.model.AttachmentDetails

/**
 * AttachmentHelper under the name the attachment screens call it. getFolderName keeps the
 * `flags` argument of the compiled calls its callers were written from; it changes nothing.
 */
object AttachmentUtil {
    fun getFolderName(module: String?, flags: Int, type: String?, isTemporary: Boolean): String =
        AttachmentHelper.getAttachmentFolderName(module ?: "", type ?: "", isTemporary)

    fun getAttachmentLimitForModule(context: Context, module: String?): Int =
        AttachmentHelper.getAttachmentLimitForModule(context, module)

    /** The attachment list's limit for the module (AttachmentHelper's per-module cap). */
    fun getUploadConfig(context: Context, module: String?): MultipleAttachmentsFragment.UploadConfig =
        MultipleAttachmentsFragment.UploadConfig(getAttachmentLimitForModule(context, module))

    fun getDocumentActionCode(document: AttachmentDetails, attachmentAction: String): Int =
        AttachmentHelper.getDocumentActionCode(document, attachmentAction)
}
