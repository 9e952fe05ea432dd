/*
 * Each invoke creates a fresh MutableState seeded with expanded; writes to one such state touch no
 * other.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class MutableBooleanStateFactory(val expanded: Boolean) : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(expanded)
    }
}
