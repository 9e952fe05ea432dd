package download

import java.io.File

/** A downloaded file: its name and where it was saved. */
sealed class AttachmentDownload2 {
    data class AttachmentFile(val fileName: String, val file: File) : AttachmentDownload2()
}
