/*
 * Captures model status, download state, visibility and two callbacks, then renders them as a
 * status row each time this composable function object is invoked.
 */
package com.zoho.invoice.ui.voiceInput.components.walkthrough

import androidx.compose.runtime.Composable
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.ui.voiceInput.DownloadState

class ModelDoneScreenLambda(
    val modelStatus: ModelStatus,
    val download: DownloadState,
    val isVisible: Boolean,
    val onDownload: () -> Unit,
    val onDone: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Passed positionally, so the order must match VoiceSetupStatusRow's parameters.
        VoiceSetupStatusRow(
            modelStatus,
            download,
            isVisible,
            onDownload,
            onDone,
        )
    }
}
