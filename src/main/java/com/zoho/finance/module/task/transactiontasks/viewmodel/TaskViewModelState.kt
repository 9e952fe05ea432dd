package com.zoho.finance.module.task.transactiontasks.viewmodel

/** What the transaction tasks sheet's rows read: the task in hand, and the tasks whose row is busy (selected, or a change of it under way). */
data class TaskViewModelState(
    val taskId: String? = null,
    val selectedTaskId: String? = null,
    val optionsTaskId: String? = null,
)
