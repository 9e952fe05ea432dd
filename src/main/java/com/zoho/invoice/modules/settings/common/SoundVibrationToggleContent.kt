/*
 * Stores the sound and vibration states and their callbacks. Invoking it from a composable context
 * renders SoundVibrationToggle with them.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.runtime.Composable

class SoundVibrationToggleContent(private val soundOn: Boolean, private val vibrationOn: Boolean, private val onSoundToggled: (Boolean) -> Unit, private val onVibrationToggled: (Boolean) -> Unit) {
   @Composable operator fun invoke() {
      SoundVibrationToggle(soundOn, vibrationOn, onSoundToggled, onVibrationToggled)
   }
}
