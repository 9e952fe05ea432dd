package com.zoho.finance.module.task.creation.ui

import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel
import com.zoho.finance.module.task.creation.viewmodel.TaskCreationEvent

/**
 * Kind 0 reports a title change to the ViewModel; any other kind strips the
 * captured prefix from the given string.
 */
class TitleFilterCallback(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Kind 0 expects a non-null String, because the cast fails on null.
     */
    override fun invoke(value: Any?): Any? {
        if (kind == 0) {
            val typedResult = (target as TaskCreateViewModel)
            typedResult.onTaskCreationEvent(TaskCreationEvent.TitleChanged(value as String))
            return Unit
        }
        // Returns the value unchanged when it does not start with the captured prefix.
        return (value as String).removePrefix(target as String)
    }
}
