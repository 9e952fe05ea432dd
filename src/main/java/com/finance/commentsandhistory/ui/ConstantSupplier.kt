/*
 * Supplies a value by kind: Unit for 0, otherwise a new false MutableState on each call.
 */
package com.finance.commentsandhistory.ui

import androidx.compose.runtime.mutableStateOf

internal class ConstantSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {}
        else -> mutableStateOf(false)
    }
}
