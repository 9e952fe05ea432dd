/*
 * Turns a ShowOptions action into a ChangeStatus action for the same task id and status, and
 * writes it into the shared action state.
 */
package com.zoho.finance.module.task.transactiontasks.ui

import androidx.compose.runtime.MutableState

internal class ChangeStatusAction(
    private val action: TransactionTaskAction.ShowOptions,
    private val state: MutableState<TransactionTaskAction?>
) : Function0<Unit> {
    override fun invoke(): Unit {
        state.value = TransactionTaskAction.ChangeStatus(action.taskId, action.status)
    }
}
