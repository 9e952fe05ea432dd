/*
 * Copies the picked Uri's file into the attachment folder, passes the copied path to the state or
 * shows a toast when none comes back, then deletes a same-named file from external Pictures.
 */
package com.finance.attachments.ui

import android.net.Uri
import android.os.Environment
import android.widget.Toast
import com.zoho.finance.util.FileUtils
import com.zoho.zsm.R
import java.io.File

class AttachmentResultCallback(private val attachmentsState: AttachmentPreviewState) :
    (Uri, Int?) -> Unit {
    override fun invoke(resultUri: Uri, requestCode: Int?) {
        val (path, name) = FileUtils.copyFileToFolder(
            attachmentsState.attachmentFolderName,
            FileUtils.getFileName(attachmentsState.context, resultUri),
            attachmentsState.context,
            uri = resultUri
        )

        // Only code 101 counts as a camera pick; null or other codes do not.
        val isCameraSelection = (requestCode == 101)

        if (path != null) {
            attachmentsState.onFileSelected(path, isCameraSelection, name)
        } else {
            Toast.makeText(attachmentsState.context, R.string.receipt_unabletoget, Toast.LENGTH_SHORT).show()
        }

        // Runs on both branches, naming the file from path.
        File(
            attachmentsState.context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES
            ), FileUtils.getFileName(
                attachmentsState.context,
                path
            )
        ).delete()
    }

}
