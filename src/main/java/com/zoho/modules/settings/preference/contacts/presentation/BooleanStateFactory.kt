/*
 * Creates a new MutableState<Boolean> set to false on each call, so it fits anywhere a () ->
 * MutableState<Boolean> is expected.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class BooleanStateFactory(val kind: Int) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = when (kind) {
        0 -> mutableStateOf(value = false)
        else -> mutableStateOf(value = false)
    }
}
