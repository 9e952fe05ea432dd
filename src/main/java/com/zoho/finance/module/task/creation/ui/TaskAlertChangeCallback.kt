/*
 * Turns a two-string callback into TaskCreateViewModel events.
 */
package com.zoho.finance.module.task.creation.ui

import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel
import com.zoho.finance.module.task.creation.viewmodel.TaskCreationEvent

class TaskAlertChangeCallback(val taskCreateViewModel: TaskCreateViewModel) : (String, String) -> Unit {

    /**
     * Both strings go unchanged, in the same order, into one AlertTypeChanged event, and nothing
     * is returned to the caller.
     */
    override fun invoke(requestKey: String, reqType: String) {
        taskCreateViewModel.onTaskCreationEvent(
            TaskCreationEvent.AlertTypeChanged(requestKey, reqType)
        )
    }
}
