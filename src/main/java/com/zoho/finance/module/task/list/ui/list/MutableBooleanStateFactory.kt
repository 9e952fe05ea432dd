/*
 * Makes a new boolean state starting at false on every call, so no two callers share one.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class MutableBooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
