/*
 * Renders the settings card from a VoiceInputState snapshot and reports taps through a holder of
 * callbacks. It keeps no state of its own, so the card changes only when whoever owns the state
 * changes the expanded flag or the download and model fields. The header row toggles the
 * description, and the action area below is picked by conditions checked in a fixed order.
 */
package com.zoho.invoice.ui.voiceInput.components.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.ui.voiceInput.DownloadState
import com.zoho.invoice.ui.voiceInput.VoiceInputState
import com.zoho.zsm.R

/**
 * The voice-powered invoice card of the settings screen: its title (a tap shows or hides the
 * description and "learn more"), and the step the feature is at - downloading the model, a retry
 * after a failed download, voice invoice creation once the model is ready and the feature is on,
 * else set-up. Nothing is offered where the device can't have the model.
 */
object VoiceSettingsCards {

    /**
     * Groups the card's five handlers so the card takes two parameters. Each handler is called
     * straight from a click, with no arguments.
     */
    class CardCallbacks(
        val onStartSetup: () -> Unit,
        val onRetryInitialization: () -> Unit,
        val onInfoToggle: () -> Unit,
        val onLearnMore: () -> Unit,
        val onCreateVoiceInvoice: () -> Unit,
    )

    /**
     * Declaring invoke lets callers write VoiceSettingsCards(state, callbacks) as if the object
     * were a composable function.
     */
    @Composable
    operator fun invoke(uiState: VoiceInputState, callbacks: CardCallbacks) {
        Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_size_16dp))) {
            // The whole header row is clickable, not only the arrow, so a tap anywhere on the
            // title calls onInfoToggle.
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = callbacks.onInfoToggle),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CustomText(text = stringResource(R.string.zf_voice_invoice_walkthrough_title), modifier = Modifier.weight(1f))
                Icon(
                    imageVector = if (uiState.isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = null
                )
            }
            // Expanding only adds the description and the learn-more link above the action area;
            // the action below is shown either way.
            if (uiState.isExpanded) {
                AnimatedVisibilityScopeVoiceDescriptionHintSection()
                TextButton(onClick = callbacks.onLearnMore) {
                    Text(stringResource(R.string.zf_voice_learn_more))
                }
            }
            when {
                // Branches are tried in order, so an active or failed download hides the proceed
                // and set-up buttons. For example, a Failed download with voice on and the model
                // Available shows Retry. WaitingForWifi matches neither of the first two branches
                // and falls through to the later ones.
                uiState.downloadState is DownloadState.Downloading -> {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    CustomText(text = stringResource(R.string.zf_voice_status_downloading))
                }
                uiState.downloadState is DownloadState.Failed -> Button(onClick = callbacks.onRetryInitialization) {
                    Text(stringResource(R.string.zohoinvoice_android_common_retry))
                }
                // Proceed needs both the user's switch and an Available model. With the feature on
                // but the model in any other status except Unavailable, the set-up button shows
                // instead.
                uiState.isVoiceEnabled && uiState.modelStatus == ModelStatus.Available -> Button(onClick = callbacks.onCreateVoiceInvoice) {
                    Text(stringResource(R.string.zf_voice_proceed))
                }
                // The when has no else, so an Unavailable model with no download in progress or
                // failed shows no action at all.
                uiState.modelStatus != ModelStatus.Unavailable -> Button(onClick = callbacks.onStartSetup) {
                    Text(stringResource(R.string.zf_voice_setup_let_get_started))
                }
            }
        }
    }
}
