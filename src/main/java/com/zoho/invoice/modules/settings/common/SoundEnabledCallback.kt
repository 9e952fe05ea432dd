/*
 * Adapts a Compose MutableState into a (Boolean) -> Unit callback that writes each received
 * sound-enabled value straight into that state.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.runtime.MutableState

class SoundEnabledCallback(
    val soundEnabledState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(soundEnabled: Boolean) {
        soundEnabledState.value = soundEnabled
    }
}
