package app.lookup

/**
 * Where a custom module record's creation form stands: loading its layout, idle, uploading the
 * record, and the outcome of validating and saving it.
 */
sealed class UploadStatus {
    object Idle : UploadStatus()
    object Loading : UploadStatus()
    object Success : UploadStatus()
    object Error : UploadStatus()
    object Uploading : UploadStatus()
    object Uploaded : UploadStatus()
    object ValidationIdle : UploadStatus()
    data class ValidationError(val code: Int, val message: String) : UploadStatus()
}
