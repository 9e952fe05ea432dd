/*
 * Holds the state for a scan settings sheet and renders ScanSettingsContent from it when invoked
 * inside composition. Text and sound changes write directly into the supplied MutableState
 * objects, so recomposition shows them. The scan flag is read from viewModel, and cancel is handed
 * a function built from the view model and all three states. Each handler is wrapped in remember
 * so it stays the same object across recompositions.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.material3.SheetState
import androidx.compose.material3.o0_2
import androidx.compose.material3.zc_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class SoundSettingsSheetContent(
    val viewModel: ContentUpdateScope,
    val textState: MutableState<String>,
    val isSoundEnabled: MutableState<Boolean>,
    val isEnabled: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(sheetState: SheetState) {
        ScanSettingsContent(
            text = textState.value,
            isScanEnabled = viewModel.isScanEnabled,
            isSoundEnabled = isSoundEnabled.value,
            isEnabled = isEnabled.value,
            onScanTypeChange = remember { { scanTypes: String -> textState.value = scanTypes } },
            onSoundEnabledChange = remember { SoundEnabledCallback(isSoundEnabled) },
            onEnableRemoveChange = remember { o0_2(isEnabled, 1) },
            onCancel = zc_2(1, viewModel, textState, isSoundEnabled, isEnabled)
        )
    }
}
