/*
 * Bundles the voice setup sheet's arguments (layout mode, visibility and four callbacks) into a
 * composable function object that draws the sheet when invoked.
 */
package com.zoho.invoice.ui.voiceInput.components.walkthrough

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.ui.voiceInput.DownloadState

class ModelDownloadScreenLambda(
    val modifier: Modifier,
    val modelStatus: ModelStatus,
    val download: DownloadState,
    val isCompact: Boolean,
    val isVisible: Boolean,
    val onDownload: () -> Unit,
    val onAccept: () -> Unit,
    val onCancel: () -> Unit,
    val onDecline: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional, and the four callbacks share one type, so reordering fields or
        // sheet parameters would still compile but wire the wrong actions.
        VoiceSetupSheet(
            modifier,
            modelStatus,
            download,
            isCompact,
            isVisible,
            onDownload,
            onAccept,
            onCancel,
            onDecline,
        )
    }
}
