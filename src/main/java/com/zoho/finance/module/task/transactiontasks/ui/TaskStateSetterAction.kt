package com.zoho.finance.module.task.transactiontasks.ui

import androidx.compose.runtime.MutableState

internal class TaskStateSetterAction(
    private val state: MutableState<*>,
    private val target: Int
) : Function0<Unit> {
    // 0 clears the task action, 1 expands the menu, anything else hides the warning dialog
    override fun invoke(): Unit {
        // The cast is unchecked, so target must match the state's real type; a wrong pairing fails
        // only when the value is read.
        when (target) {
            0 -> (state as MutableState<TransactionTaskAction?>).value = TransactionTaskAction.None
            1 -> (state as MutableState<Boolean>).value = true
            else -> (state as MutableState<Boolean>).value = false
        }
    }
}
