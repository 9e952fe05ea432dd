/*
 * Zero-argument callback that picks its action by dispatchIndex: 0 invokes capturedValue cast to
 * c_2, and any other index sets a captured MutableState's value to null.
 */
package com.zoho.finance.module.task.taskcomponents.formcomponents

import androidx.compose.runtime.MutableState
import androidx.window.layout.c_2

class ActionInvoker(
    private val capturedValue: Any,
    private val dispatchIndex: Int,
) : () -> Unit {

    override fun invoke() {
        when (dispatchIndex) {
            0 -> (capturedValue as c_2).invoke()
            else -> (capturedValue as MutableState<Any?>).value = null
        }
    }
}
