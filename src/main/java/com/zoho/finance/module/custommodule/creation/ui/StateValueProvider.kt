/*
 * Reads a State on demand. Mode 0 returns its value as a set, and any other mode reports whether
 * the value equals PreferencesUiState.Loading.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.State
import com.zoho.invoice.settings.preferences.PreferencesUiState

class StateValueProvider(
    private val mode: Int,
    private val state: State<*>
) : Function0<Any?>
{
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                return state.value as Set<*>

            }

            else -> {
                // This mode returns a Boolean that is true only while the state is Loading.
                return state.value == PreferencesUiState.Loading

            }

        }

    }
}
