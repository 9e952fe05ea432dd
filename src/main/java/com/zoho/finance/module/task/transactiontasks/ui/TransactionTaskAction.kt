package com.zoho.finance.module.task.transactiontasks.ui

/** What the transaction tasks sheet shows over its list: nothing, a task's options, or the change of its status. */
sealed class TransactionTaskAction {
    object None : TransactionTaskAction()

    data class ShowOptions(val taskId: String, val status: String?) : TransactionTaskAction()

    data class ChangeStatus(val taskId: String, val status: String?) : TransactionTaskAction()
}
