/*
 * Phases of a model download: idle, in progress with byte counts, completed, failed with a
 * message, or waiting for Wi-Fi.
 */
package com.zoho.invoice.ui.voiceInput

sealed interface DownloadState {
    data object Idle : DownloadState
    data class Downloading(
        val downloadedBytes: Long,
        val totalBytes: Long,
    ) : DownloadState
    data object Completed : DownloadState

    data class Failed(
        val message: String
    ) : DownloadState


    data object WaitingForWifi : DownloadState
}
