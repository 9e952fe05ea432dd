package com.zoho.invoice.ui.voiceInput

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.util.PreferenceUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import genai.DownloadEvent
import genai.GenAiService
import java.util.Optional
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Singleton
class VoicePoweredFeatureManager @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
    genAiServiceOptional: Optional<GenAiService>
) {

    /**
     * The GenAiService binding is optional; null means the model features are absent, and every
     * use checks for it.
     */
    private val genAiService = genAiServiceOptional.orElse(null)

    // Internal scope for background operations
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    var downloadJob: Job? = null
    private var networkCallback: ConnectivityCallback? = null

    // Single source of truth state
    private val _uiState = MutableStateFlow(
        VoiceInputState(
            isVoiceEnabled = isVoicePoweredEnabled(),
            isWalkthroughCompleted = appContext.getSharedPreferences(
                    "ServicePrefs",
                    Context.MODE_PRIVATE
                )
                .getBoolean(getWalkthroughContinuedKey(), false)
        )
    )
    val uiState: StateFlow<VoiceInputState> = _uiState.asStateFlow()

    /** The state behind [uiState], which the settings card updates for its own flags. */
    val state: MutableStateFlow<VoiceInputState> get() = _uiState

    /** The settings card's set-up: the feature is turned on and the model fetched if it is missing. */
    fun startFullSetup() {
        setVoiceEnabled(true)
        startOrRetryInitialization()
    }

    /**
     * Reads the model's status again and starts its download when the device can have it but
     * doesn't yet (also the retry after a failed download).
     */
    fun startOrRetryInitialization() {
        scope.launch {
            val status = genAiService?.getModelStatus() ?: ModelStatus.Unavailable
            _uiState.update { it.copy(modelStatus = status, isWifiConnected = isWifiConnected()) }
            if (status == ModelStatus.Downloadable || status == ModelStatus.Downloading) {
                observeDownload()
            }
        }
    }

    /**
     * The walkthrough's Continue: its note was read, so the sheet shows the model's set-up from now on
     * (also the next time it opens in this scope).
     */
    fun continueWalkthrough() {
        val prefs = appContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        SharedPreferencesUtil.putPreference(prefs, getWalkthroughContinuedKey(), true)
        _uiState.update { it.copy(isWalkthroughCompleted = true) }
        refreshModelStatus()
    }

    /** Back on the walkthrough sheet: a running download goes on in the background; the sheet closes. */
    fun onBackPressed(dismiss: () -> Unit) {
        dismiss()
    }

    /** Asks the settings screen to open voice invoice creation (it clears the flag once it has). */
    fun requestNavigationToCreateVoiceInvoice() {
        _uiState.update { it.copy(shouldNavigateToCreateVoiceInvoice = true) }
    }


    // Refreshes all states (User preference + Model Availability)
    fun refresh() {
        scope.launch {
            // A missing service is reported as Unavailable rather than leaving the previous status
            // in place.
            val status = genAiService?.getModelStatus() ?: ModelStatus.Unavailable
            _uiState.update {
                it.copy(
                    isVoiceEnabled = isVoicePoweredEnabled(),
                    modelStatus = status
                )
            }
        }
    }

    fun refreshModelStatus() {
        scope.launch {
            val status = genAiService?.getModelStatus() ?: ModelStatus.Unavailable
            _uiState.update { it.copy(modelStatus = status, isWifiConnected = isWifiConnected()) }
        }
    }

    fun setVoiceEnabled(enabled: Boolean) {
        // Reads and writes go through the same scoped key, so the value is stored per scope and
        // sub-scope, not globally.
        val key = getVoiceFeatureEnabledKey()
        val prefs = appContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        SharedPreferencesUtil.putPreference(prefs, key, enabled)

        // The preference is written before the state is updated, so a later refresh() reads back
        // the same value.
        _uiState.update { it.copy(isVoiceEnabled = enabled) }

        if (enabled) {
            AnalyticsTracker.trackEvent("voice_feature_enabled", "voice_input")
        }
    }

    // The invoice list's promo banner for voice commands: shown until closed; its tooltip shows
    // once, the first time the banner does.
    private val bannerVisible: MutableState<Boolean> = mutableStateOf(false)
    private val tooltipVisible = MutableStateFlow(false)
    private val speechInitialized: MutableState<Boolean> = mutableStateOf(false)

    /** Reads the voice feature's state (the preference and the on-device model) for the banner. */
    fun initialize() = refresh()

    /** Reads whether the promo banner and its tooltip were closed before. */
    fun loadBannerState() {
        bannerVisible.value = !isVoiceCommandBannerDismissed()
        tooltipVisible.value = bannerVisible.value && !appContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            .getBoolean(getVoiceCommandTooltipDismissedKey(), false)
        speechInitialized.value = _uiState.value.modelStatus == ModelStatus.Available
    }

    /** The banner is offered while the model features exist and voice input is still off. */
    fun shouldShowPromoBanner(): Boolean = genAiService != null && !_uiState.value.isVoiceEnabled

    fun isBannerVisible(): State<Boolean> = bannerVisible

    fun isTooltipVisible(): StateFlow<Boolean> = tooltipVisible.asStateFlow()

    /** Whether the on-device model that turns speech into text is ready. */
    fun isSpeechInitialized(): State<Boolean> = speechInitialized

    /** A tap on the banner's sample command: the tooltip has done its job. */
    fun onTranscriptClick(entity: String?) {
        AnalyticsTracker.trackEvent("voice_command_banner_transcript_click", "voice_input")
        onTooltipDismiss(entity)
    }

    fun onTooltipDismiss(entity: String?) {
        tooltipVisible.value = false
        val prefs = appContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        SharedPreferencesUtil.putPreference(prefs, getVoiceCommandTooltipDismissedKey(), true)
    }

    private fun getVoiceCommandTooltipDismissedKey(): String =
        "is_voice_command_tooltip_dismissed${PreferenceUtil.getPrefKeyScope(appContext)}${PreferenceUtil.getPrefKeySubScope(appContext)}"

    /** The list's promo banner for voice commands, once closed, stays closed in this scope. */
    fun isVoiceCommandBannerDismissed(): Boolean =
        appContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            .getBoolean(getVoiceCommandBannerDismissedKey(), false)

    /** Closes the promo banner (the list passes its entity; the banner is one for all lists). */
    fun dismissVoiceCommandPromoBanner(entity: String?) {
        val prefs = appContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        SharedPreferencesUtil.putPreference(prefs, getVoiceCommandBannerDismissedKey(), true)
        bannerVisible.value = false
        tooltipVisible.value = false
        AnalyticsTracker.trackEvent("voice_command_banner_dismissed", "voice_input")
    }

    private fun getVoiceCommandBannerDismissedKey(): String =
        "is_voice_command_banner_dismissed${PreferenceUtil.getPrefKeyScope(appContext)}${PreferenceUtil.getPrefKeySubScope(appContext)}"

    private fun isVoicePoweredEnabled(): Boolean {
        val key = getVoiceFeatureEnabledKey()
        val prefs = appContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        return prefs.getBoolean(key, false)
    }

    fun observeDownload() {
        // Prevent multiple concurrent downloads
        if (downloadJob?.isActive == true) {
            return
        }

        // With no GenAiService bound, nothing is launched and the download state stays as it was.
        val currentService = genAiService ?: return

        // The job is kept so a second call while it is active returns early instead of starting a
        // parallel collection.
        downloadJob = scope.launch {
            var totalBytes = 0L

            // Downloading is shown with 0 of 0 bytes before the first event arrives, so the UI
            // leaves its previous state right away.
            _uiState.update {
                it.copy(
                    downloadState = DownloadState.Downloading(
                        downloadedBytes = 0L,
                        totalBytes = totalBytes
                    )
                )
            }

            try {
                currentService.downloadModel().collect { event ->
                    when (event) {
                        is DownloadEvent.Started -> {
                            totalBytes = 0L
                            _uiState.update {
                                it.copy(
                                    downloadState = DownloadState.Downloading(
                                        downloadedBytes = 0L,
                                        totalBytes = totalBytes,
                                    )
                                )
                            }
                            // This runs in its own coroutine on the same scope; it also updates
                            // modelStatus and isWifiConnected without blocking event collection.
                            refreshModelStatus()
                        }

                        is DownloadEvent.Progress -> {
                            // Progress does not read the event's byte counts here; downloadedBytes
                            // and totalBytes stay 0, so any ratio built from them must handle a
                            // zero total.
                            _uiState.update {
                                it.copy(
                                    downloadState = DownloadState.Downloading(
                                        downloadedBytes = 0L,
                                        totalBytes = totalBytes,
                                    )
                                )
                            }
                        }

                        is DownloadEvent.Finished -> {
                            // The network callback is released on the first terminal event; it is
                            // also released on Failed and on an unexpected exception.
                            unregisterNetworkCallback()
                            _uiState.update {
                                it.copy(
                                    modelStatus = ModelStatus.Available,
                                    downloadState = DownloadState.Completed
                                )
                            }

                        }

                        is DownloadEvent.Failed -> {
                            unregisterNetworkCallback()
                            _uiState.update {
                                it.copy(
                                    downloadState = DownloadState.Failed(
                                        message = event.message ?: "Download failed"
                                    )
                                )
                            }
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the job can stop normally; without this, the generic
                // catch below would turn a cancel into a Failed state.
                throw e
            } catch (e: Exception) {
                // Any other error while downloading marks the download as failed
                unregisterNetworkCallback()
                _uiState.update {
                    it.copy(
                        downloadState = DownloadState.Failed(
                            message = e.message ?: "Download failed"
                        )
                    )
                }
                // After an error the real model status is fetched again, since a partial download
                // may have left it different from before.
                refreshModelStatus()
            }
        }
    }

    fun unregisterNetworkCallback() {
        networkCallback?.let {
            // Unregistering can throw, for example when the callback was never registered, so
            // failures are swallowed and the field is still cleared.
            runCatching {
                    appContext.getSystemService(ConnectivityManager::class.java)
                        ?.unregisterNetworkCallback(it)
                }
            }
        networkCallback = null
    }

    private fun getVoiceFeatureEnabledKey(): String {
        // The key ends with the scope and sub-scope suffixes; changing either format orphans
        // values saved earlier.
        return "is_voice_powered_invoice_enabled${PreferenceUtil.getPrefKeyScope(appContext)}${PreferenceUtil.getPrefKeySubScope(appContext)}"
    }

    private fun getWalkthroughContinuedKey(): String {
        return "is_voice_powered_invoice_walkthrough_continued${PreferenceUtil.getPrefKeyScope(appContext)}${PreferenceUtil.getPrefKeySubScope(appContext)}"
    }

    private fun isWifiConnected(): Boolean {
        val connectivityManager = appContext.getSystemService(ConnectivityManager::class.java)
        val network = connectivityManager?.activeNetwork
        val capabilities = connectivityManager?.getNetworkCapabilities(network)
        // False when there is no ConnectivityManager, no active network or no capabilities.
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }
}
