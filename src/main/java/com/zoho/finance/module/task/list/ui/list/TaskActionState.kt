/*
 * Outcome of a task action: Success, or Error with a code, a message and a navigate-back flag that
 * defaults to false.
 */
package com.zoho.finance.module.task.list.ui.list

sealed class TaskActionState {
    data object Success : TaskActionState()
    data class Error(val code: Int, val message: String, val shouldNavigateBack: Boolean = false) : TaskActionState()
}
