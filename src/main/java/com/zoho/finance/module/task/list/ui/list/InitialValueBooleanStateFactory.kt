/*
 * Each call returns a new MutableState seeded with the stored Boolean, so separate calls share no
 * state.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class InitialValueBooleanStateFactory(private val initialValue: Boolean) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(initialValue)
    }
}
