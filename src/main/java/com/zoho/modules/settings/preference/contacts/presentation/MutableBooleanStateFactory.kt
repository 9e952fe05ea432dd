/*
 * Returns a new MutableState<Boolean> set to false on every invocation, never a shared instance.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class MutableBooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(value = false)
}
