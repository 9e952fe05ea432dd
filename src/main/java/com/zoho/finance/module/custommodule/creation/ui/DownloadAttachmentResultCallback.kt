/*
 * Activity result callback that downloads the previewed file from the context, name and URL in the
 * preview state; it ignores the result.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.activity.result.ActivityResult
import com.zoho.finance.util.FileUtils
import filepreview.FilePreviewState

class DownloadAttachmentResultCallback(
    val downloadState: FilePreviewState,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        FileUtils.downloadAttachment(downloadState.context, downloadState.fileName, downloadState.fileUrl)
    }
}
