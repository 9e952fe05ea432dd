/*
 * Bundles the scan settings state and its callbacks into one object whose invoke renders
 * ScanSettingsLayout, passing every field through unchanged in constructor order.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.material3.zc_2
import androidx.compose.runtime.Composable

class ScanSettingsContent(
    val currentScanPreference: String,
    val soundEnabled: Boolean,
    val vibrationEnabled: Boolean,
    val saveEnabled: Boolean,
    val onScanningModeSelected: (String) -> Unit,
    val onSoundToggled: (Boolean) -> Unit,
    val onVibrationToggled: (Boolean) -> Unit,
    val onSave: zc_2
) {
    /**
     * Being an operator invoke, an instance can be called like a composable function inside a
     * composition.
     */
    @Composable
    operator fun invoke() {
        ScanSettingsLayout(
            currentScanPreference,
            soundEnabled,
            vibrationEnabled,
            saveEnabled,
            onScanningModeSelected,
            onSoundToggled,
            onVibrationToggled,
            onSave
        )
    }
}
