package app.ui.compose

import androidx.compose.runtime.Composable

/**
 * Captures the uploaded file list and removal callback for rendering through showAttachments as
 * composable content.
 */
class UploadedFilesContentLambda(
    private val uploadedFiles: List<String>,
    private val onFileRemove: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        showAttachments( uploadedFiles = uploadedFiles, onFileRemove = onFileRemove)
    }
}
