package genai

/** A step of the model download. */
sealed class DownloadEvent {
    data object Started : DownloadEvent()

    data class Progress(val downloadedBytes: Long, val totalBytes: Long) : DownloadEvent()

    data object Finished : DownloadEvent()

    data class Failed(val message: String?) : DownloadEvent()
}
