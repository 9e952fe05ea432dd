/*
 * Wraps ScanningModeSelector as a composable lambda that carries the current scan preference and
 * the selection callback. The `changed` argument is ignored; the stored flags, with their lowest
 * bit set, pass through updateChangedFlags.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ScanPreferenceContent(private val changedFlags: Int, private val currentScanPreference: String, private val onScanningModeSelected: (String) -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ScanningModeSelector(currentScanPreference, onScanningModeSelected, composer, updateChangedFlags(changedFlags or 1))
    }
}
