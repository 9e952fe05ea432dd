/*
 * Processes the picker screen's result by reading the picked AttachmentDetails list from the
 * returned intent. A single picked image goes through compression and a URI-copy callback.
 * Otherwise, as many picked files as there are free slots are added, and a dropped remainder is
 * tracked and reported. Both successful paths end by setting the shared uiState to Idle, and a
 * non-OK result changes nothing.
 */
package com.finance.attachments.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.DialogHelper
import com.zoho.zsm.R
import java.io.File

/** Handles the attachments returned by the picker screen. */
class AttachmentPickResultHandler(
    val context: Context,
    val attachmentsState: AttachmentPreviewState,
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        val attachments = attachmentsState
        val context = context
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // From API 33 the list is read through AttachmentsIntents, and below that from the
            // deprecated serializable extra. A missing or non-list extra gives null.
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val attachmentList: ArrayList<AttachmentDetails>? =
                if (data != null) {
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        AttachmentsIntents.getMultipleAttachments(data)
                    } else {
                        data.getSerializableExtra("multiple_attachments") as? ArrayList<*>
                    }) as ArrayList<AttachmentDetails>?
                } else {
                    null
                }
            var selectedAttachments = attachmentList
            // Counts the slots still free as maxAttachments minus the current count, with no
            // attachment list counting as 0. With a maximum of 10 and 7 attached, this gives 3.
            val leftFilteredCount = attachments.maxAttachments - (attachments.attachments?.size ?: 0)
            val selectedFilePath = selectedAttachments?.get(0)?.uri
            val selectedFileLocalPath = selectedAttachments?.get(0)?.fileLocalPath
            // The image shortcut applies only when exactly one file was picked, multiple selection
            // is allowed and its uri is non-empty.
            if ((selectedAttachments?.size ?: 0) == 1 && attachments.allowMultiple && !selectedFilePath.isNullOrEmpty()) {
                // The extension is taken from the local path turned into a file URI. It is then
                // matched, ignoring case, against five image types.
                val extension =
                    MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(selectedFileLocalPath!!)).toString())
                if (extension.equals("jpg", true) ||
                    extension.equals("gif", true) ||
                    extension.equals("png", true) ||
                    extension.equals("jpeg", true) ||
                    extension.equals("bmp", true)
                ) {
                    attachments.selectedFilePath = selectedFileLocalPath
                    // The compressed copy is saved before onUriCopied receives the original uri
                    // string and the destination built from it. The early return skips the slot
                    // handling below.
                    attachments.saveCompressedImage(selectedFileLocalPath, selectedFilePath)
                    val finalUri = selectedFilePath.toString()
                    val destinationUri =
                        attachments.createDestinationUri(selectedFilePath?.let(Uri::parse))
                    attachments.onUriCopied?.invoke(finalUri, destinationUri, 99)
                    attachments.uiState.value = PickerState.Idle.instance
                    return
                }
            }
            var freeSlots = leftFilteredCount
            // freeSlots is capped at the picked count so that the dialog test below stays false
            // when everything fits. With 3 free and 2 picked, it becomes 2 and both files are
            // added.
            if (freeSlots > selectedAttachments!!.size) {
                freeSlots = selectedAttachments.size
            } else if (selectedAttachments.size > freeSlots) {
                val fieldsMap = HashMap<String, String>()
                fieldsMap["maxDocCount"] = selectedAttachments.size.toString()
                AnalyticsTracker.trackEvent(
                    "maxDocCount", "multiple_attachments", fieldsMap
                )
                // Keeps the first freeSlots items. With 5 picked and 2 free slots,
                // items 0 and 1 are kept.
                selectedAttachments = ArrayList(selectedAttachments.subList(0, freeSlots))
            }
            attachments.addPickedAttachments(selectedAttachments)
            // The dialog shows only when more files were picked than there were
            // free slots.
            if ((attachmentList?.size ?: 0) > freeSlots) {
                DialogHelper
                    .createAlertDialog(
                        context,
                        context.getString(
                            R.string.zf_attach_maximum,
                            attachments.maxAttachments,
                        ),
                        R.string.zohoinvoice_android_common_ok,
                        null,
                    )
                    .show()
            }
            attachments.uiState.value = PickerState.Idle.instance
        }
    }
}
