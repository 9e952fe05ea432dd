/*
 * Wraps a TaskResultHandler as a two-argument result callback that passes on the message only when
 * the save succeeded and ignores failures entirely.
 */
package com.zoho.finance.module.task.creation.ui

import app.task.ui.TaskResultHandler

class TaskSavedCallback(val onTaskSavedSuccess: TaskResultHandler) :
    (Boolean, String?) -> Unit {
    override operator fun invoke(success: Boolean, message: String?) {
        if (success) {
            onTaskSavedSuccess.invoke(message)
        }
    }
}
