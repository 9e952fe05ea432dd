/*
 * Runs the voice feature setup walkthrough as a full-height bottom sheet whose content follows the
 * manager's collected UI state and a live Wi-Fi flag. When the user accepts, the sheet is replaced
 * by a launching dialog that cannot be dismissed. That dialog enables voice, pauses briefly, then
 * calls onRedirect followed by onDismiss. On entry the sheet asks the manager to refresh model
 * status, and it sends download, continue and close actions to the manager.
 */
package com.zoho.invoice.ui.voiceInput.components.settings

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zoho.invoice.compose.components.BottomSheet
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager
import com.zoho.invoice.ui.voiceInput.components.walkthrough.VoiceSetupSheet
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Bottom sheet of the voice feature walkthrough:
 * - model setup prompt with a Wi-Fi hint
 * - launching dialog once setup completes, before redirecting
 */
@Composable
@JvmName("VoiceFeatureWalkthroughBottomSheet")
fun VoiceFeatureWalkthroughSheet(
    voiceFeatureManager: VoicePoweredFeatureManager,
    onRedirect: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit = onDismiss
) {
    // Collected as State, so the sheet recomposes whenever the manager emits new UI data.
    val uiState = voiceFeatureManager.uiState.collectAsState()

    // Once this flag is true, only the launching dialog is composed.
    var launchingFeature by remember { mutableStateOf(false) }

    val context = LocalContext.current
    val connectivityManager = remember { context.getSystemService(ConnectivityManager::class.java) }
    // Initial Wi-Fi reading, taken once; it is false when the service or the active network is
    // unavailable.
    val isWifiConnected = remember {
        mutableStateOf(
            connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        )
    }
    // Keeps the Wi-Fi hint in sync with connectivity changes while the sheet is shown.
    DisposableEffect(connectivityManager) {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: android.net.Network,
                capabilities: NetworkCapabilities
            ) {
                isWifiConnected.value = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            }

            override fun onLost(network: android.net.Network) {
                isWifiConnected.value = false
            }
        }
        // Only Wi-Fi networks are requested, so the callback follows Wi-Fi gain and loss rather
        // than every network.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        connectivityManager?.registerNetworkCallback(request, callback)
        onDispose {
            // Unregistering on dispose stops the callback from writing to the state after the
            // sheet leaves composition.
            connectivityManager?.unregisterNetworkCallback(callback)
        }
    }

    LaunchedEffect(Unit) { voiceFeatureManager.refreshModelStatus() }

    if (launchingFeature) {
        VoiceLaunchingDialog()
        // Keyed on Unit, this runs once while the dialog is shown: voice is enabled, the dialog
        // stays up for 1200 ms, then redirect happens before dismissal.
        LaunchedEffect(Unit) {
            voiceFeatureManager.setVoiceEnabled(true)
            delay(1200.milliseconds)
            onRedirect()
            onDismiss()
        }
        // The early return keeps the bottom sheet out of composition while launching.
        return
    }

    BottomSheet(
        fullHeight = true,
        onCloseBottomSheet = {
            voiceFeatureManager.onBackPressed {
                // onDismiss runs only when the manager's back handling invokes this lambda.
                onDismiss()
            }
        }
    ) {
        val uiData = uiState.value
        // The Wi-Fi flag is passed as isCompact, and isVisible is true once the walkthrough is
        // completed or a download or model operation is in progress.
        VoiceSetupSheet(
            modelStatus = uiData.modelStatus,
            download = uiData.downloadState,
            isCompact = isWifiConnected.value,
            isVisible = uiData.isWalkthroughCompleted || uiData.isDownloading || uiData.isModelBusy(),
            onDownload = { voiceFeatureManager.observeDownload() },
            onAccept = { launchingFeature = true },
            onCancel = { voiceFeatureManager.continueWalkthrough() },
            onDecline = onCancel
        )
    }
}

/**
 * Back press and outside taps are disabled and the dismiss request does nothing, so the dialog
 * closes only when the caller stops composing it.
 */
@Composable
fun VoiceLaunchingDialog() {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        VoiceLaunchingContent()
    }
}
