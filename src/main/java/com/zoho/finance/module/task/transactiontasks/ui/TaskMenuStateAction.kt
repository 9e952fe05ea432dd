/*
 * Resets one of two kinds of Compose state when invoked, with target choosing how the untyped
 * state is cast and written.
 */
package com.zoho.finance.module.task.transactiontasks.ui

import androidx.compose.runtime.MutableState

internal class TaskMenuStateAction(
    private val state: MutableState<*>,
    private val target: Int
) : Function0<Unit> {
    // 0 clears the task action, anything else collapses the menu
    override fun invoke(): Unit {
        when (target) {
            // With target 0 the state must hold TransactionTaskAction?, and with any other value
            // it must hold Boolean.
            0 -> (state as MutableState<TransactionTaskAction?>).value = TransactionTaskAction.None
            else -> (state as MutableState<Boolean>).value = false
        }
    }
}
