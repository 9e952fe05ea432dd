/*
 * Runs one of two actions when called with no arguments, chosen by an integer code; it keeps its
 * target, value and callback as untyped fields, and each branch casts them to the types it needs.
 * Code 0 passes the category to the view model's submitTask, with the handler wrapped in
 * TaskSavedCallback, so the handler only hears about successful saves.
 */
package com.zoho.finance.module.task.creation.ui

import app.task.ui.TaskResultHandler
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel
import senderdata.SenderEmailUser

class ActionInvoker(
    val target: Any,
    val value: Any?,
    val callback: Function<*>,
    val type: Int
) : Function0<Unit> {

    override operator fun invoke() {

        // type 0 saves the task; any other type picks an assignee and closes the sheet
        when (type) {

            0 -> {

                val vm = target as TaskCreateViewModel

                val category = value as String?

                val handler = callback as TaskResultHandler

                vm.submitTask(category, TaskSavedCallback(handler))
            }

            else -> {

                val onAssigneeSelected = target as (String) -> Unit

                val assignee = value as SenderEmailUser

                val onDismiss = callback as () -> Unit

                // orEmpty turns a null email into an empty string, and the sheet is dismissed only
                // after the selection callback returns.
                onAssigneeSelected(assignee.email.orEmpty())

                onDismiss()
            }
        }
    }
}
