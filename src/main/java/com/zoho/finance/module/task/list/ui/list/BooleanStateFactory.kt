/*
 * Supplies a fresh MutableState<Boolean> starting at false on every invoke.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class BooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
