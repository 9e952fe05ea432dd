package com.zoho.invoice.ui.voiceInput.view

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.invoice.ui.voiceInput.screens.VoiceInputMicClickHandler
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputState
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel
import com.zoho.zsm.R

/**
 * The voice draft screen: what was heard, the phase (listening, working, the error), the matched
 * customer and lines with a picker for each, the microphone and Proceed. Recording starts when the
 * screen first shows (after the microphone permission is granted).
 */
@Composable
internal fun VoiceInputContent(
    viewModel: VoiceInputViewModel,
    onPickEntity: (PickerEntity, Int) -> Unit,
    onProceed: () -> Unit,
) {
    val state = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.startRecording()
    }
    val onMicClick = remember(viewModel, permissionLauncher) {
        VoiceInputMicClickHandler(viewModel, context, permissionLauncher, state)
    }
    LaunchedEffect(Unit) {
        if (state.value.phase is VoiceInputState.Idle) onMicClick()
    }
    val uiState = state.value
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = uiState.transcript.ifBlank { stringResource(R.string.zf_voice_example_1) },
            style = MaterialTheme.typography.titleMedium,
        )
        when (val phase = uiState.phase) {
            is VoiceInputState.Extracting, is VoiceInputState.Processing ->
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            is VoiceInputState.Error -> Text(
                text = stringResource(phase.message),
                color = MaterialTheme.colorScheme.error,
            )
            is VoiceInputState.DraftReady -> {
                val draft = phase.draft
                if (!viewModel.launchMode.isLineItemsOnly) {
                    DraftRow(
                        label = stringResource(R.string.customer),
                        value = draft.contact?.name ?: draft.parsed.name.orEmpty(),
                        onPick = { onPickEntity(PickerEntity.Customer, -1) },
                    )
                }
                Text(text = stringResource(R.string.zohoinvoice_android_common_items), style = MaterialTheme.typography.labelLarge)
                draft.items.forEachIndexed { index, line ->
                    DraftRow(
                        label = "${line.quantity} ×",
                        value = line.match?.name ?: line.parsedName,
                        onPick = { onPickEntity(PickerEntity.Item, index) },
                    )
                }
            }
            else -> Unit
        }
        uiState.error?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onClick = onMicClick, modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(
                        if (uiState.phase is VoiceInputState.Listening) R.string.zf_voice_mic_stop else R.string.zf_voice_mic_start
                    )
                )
            }
            Button(
                onClick = onProceed,
                enabled = (uiState.phase as? VoiceInputState.DraftReady)?.draft?.let { viewModel.isDraftReady(it) } == true &&
                    !uiState.isProceeding,
                modifier = Modifier.weight(1f),
            ) {
                Text(text = stringResource(R.string.zf_voice_proceed))
            }
        }
    }
}

/** One matched field of the draft: its label, the value and the button that opens its picker. */
@Composable
private fun DraftRow(label: String, value: String, onPick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, modifier = Modifier.padding(end = 8.dp))
        Text(text = value, modifier = Modifier.weight(1f))
        TextButton(onClick = onPick) { Text(text = stringResource(R.string.zf_voice_select_existing)) }
    }
}
