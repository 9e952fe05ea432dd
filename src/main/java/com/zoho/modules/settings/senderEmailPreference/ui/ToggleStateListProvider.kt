/*
 * Function object that returns a new list of two mutable Boolean states, both starting true, on
 * every call.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ToggleStateListProvider : () -> ArrayList<MutableState<Boolean>> {
    override fun invoke(): ArrayList<MutableState<Boolean>> {
        return arrayListOf(
            mutableStateOf(true),
            mutableStateOf(true)
        )
    }
}
