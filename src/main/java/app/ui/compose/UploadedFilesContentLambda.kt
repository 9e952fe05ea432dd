/*
 * Composable wrapper that holds a list of attachments and a removal callback, and renders them
 * through showAttachments when invoked.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import com.zoho.finance.model.AttachmentDetails

class UploadedFilesContentLambda(
    private val uploadedFiles: List<AttachmentDetails>,
    private val onFileRemove: (AttachmentDetails) -> Unit
) {

    @Composable
    operator fun invoke() {
        showAttachments( uploadedFiles = uploadedFiles, onFileRemove = onFileRemove)
    }
}
