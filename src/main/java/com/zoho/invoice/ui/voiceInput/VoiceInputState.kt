package com.zoho.invoice.ui.voiceInput

import com.zoho.invoice.genai.ModelStatus

/**
 * What [VoicePoweredFeatureManager] knows about the voice-powered invoice feature: whether the user
 * turned it on, whether the walkthrough was gone through, the on-device model's status and its
 * download, whether the device is on Wi-Fi (the model downloads only there), and the settings
 * card's own flags.
 */
data class VoiceInputState(
    val isVoiceEnabled: Boolean = false,
    val isWalkthroughCompleted: Boolean = false,
    val modelStatus: ModelStatus = ModelStatus.Unavailable,
    val downloadState: DownloadState = DownloadState.Idle,
    val isWifiConnected: Boolean = false,
    /** The settings card shows the feature's description. */
    val isExpanded: Boolean = false,
    /** The settings card asked to open voice invoice creation; cleared once it has opened. */
    val shouldNavigateToCreateVoiceInvoice: Boolean = false,
) {
    /** The model is being fetched, or waits for Wi-Fi to be fetched. */
    val isDownloading: Boolean
        get() = downloadState is DownloadState.Downloading || downloadState is DownloadState.WaitingForWifi

    /** The model service itself reports a download under way. */
    fun isModelBusy(): Boolean = modelStatus == ModelStatus.Downloading
}
