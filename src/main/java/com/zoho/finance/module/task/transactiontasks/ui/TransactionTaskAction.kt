package com.zoho.finance.module.task.transactiontasks.ui

/** What the transaction tasks sheet shows over its list: nothing, a task's options, the change of its status or the confirmation of its deletion. */
sealed class TransactionTaskAction : java.io.Serializable {
    object None : TransactionTaskAction()

    data class ShowOptions(val taskId: String, val status: String?, val name: String? = null) : TransactionTaskAction()

    data class ChangeStatus(val taskId: String, val status: String?) : TransactionTaskAction()

    data class ConfirmDelete(val taskId: String, val name: String) : TransactionTaskAction()
}
