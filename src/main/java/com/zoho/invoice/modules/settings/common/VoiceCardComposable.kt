/*
 * Compose content for the settings screen's voice cards that renders VoiceSettingsCards from the
 * fragment's voice feature state and routes card callbacks back to that manager. Navigation runs
 * through state: a request sets a flag in the manager, and an effect keyed on that flag shows a
 * launching dialog, waits, starts voice invoice creation and clears the flag. Whether the
 * walkthrough sheet and the loading dialog are shown is kept as local remembered state.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.zoho.invoice.ui.voiceInput.components.settings.VoiceFeatureWalkthroughSheet
import com.zoho.invoice.ui.voiceInput.components.settings.VoiceLaunchingDialog
import com.zoho.invoice.ui.voiceInput.components.settings.VoiceSettingsCards
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class VoiceCardComposable(private val fragment: SettingsFragment) {

    @Composable
    operator fun invoke() {
        val voiceManager = fragment.voiceFeatureManager
        val voiceUiState by voiceManager.uiState.collectAsState()
        // remember keeps these flags across recompositions, and they reset once this composable
        // leaves composition.
        val showWalkthrough = remember { mutableStateOf(false) }
        val showLaunchLoading = remember { mutableStateOf(false) }
        val callbacks = VoiceSettingsCards.CardCallbacks(
            onStartSetup = { fragment.voiceFeatureManager.startFullSetup() },
            onRetryInitialization = { fragment.voiceFeatureManager.startOrRetryInitialization() },
            onInfoToggle = {
                fragment.voiceFeatureManager.state.update {
                    // Flips the current value inside update, so repeated taps alternate between
                    // expanded and collapsed.
                    it.copy(isExpanded = !it.isExpanded)
                }
            },
            onLearnMore = { showWalkthrough.value = true },
            onCreateVoiceInvoice = {
                fragment.voiceFeatureManager.requestNavigationToCreateVoiceInvoice()
            }
        )
        // Because the effect is keyed on the flag, it restarts whenever the flag changes; the
        // reset at the end causes one more run, which stops at the early return.
        LaunchedEffect(voiceUiState.shouldNavigateToCreateVoiceInvoice) {
            if (!voiceUiState.shouldNavigateToCreateVoiceInvoice) return@LaunchedEffect
            showLaunchLoading.value = true
            // Keeps the loading dialog up for 1500 ms before navigating; if the composable leaves
            // composition during the wait, the effect is cancelled before navigation and the flag
            // reset.
            delay(1500)
            SettingsFragment.startVoiceInvoiceCreation(fragment)
            showLaunchLoading.value = false
            // The flag is cleared last, so navigation does not fire again while it stays false.
            fragment.voiceFeatureManager.state.update {
                it.copy(shouldNavigateToCreateVoiceInvoice = false)
            }
        }
        VoiceSettingsCards(uiState = voiceUiState, callbacks = callbacks)
        if (showWalkthrough.value) {
            VoiceFeatureWalkthroughSheet(
                voiceFeatureManager = fragment.voiceFeatureManager,
                onRedirect = { SettingsActionProvider(fragment, 0)() },
                onDismiss = { showWalkthrough.value = false }
            )
        }
        if (showLaunchLoading.value) {
            VoiceLaunchingDialog()
        }
    }
}
