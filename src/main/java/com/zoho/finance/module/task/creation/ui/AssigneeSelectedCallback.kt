/*
 * Passes a pair of strings, type then value, unchanged to a TaskCreateSaveHandler, so the handler
 * can be used as a plain two-argument function.
 */
package com.zoho.finance.module.task.creation.ui

class AssigneeSelectedCallback(
    val onAssigneeSelected: TaskCreateSaveHandler,
) : Function2<String, String, Unit> {
    override fun invoke(type: String, value: String) {
        onAssigneeSelected.invoke(type, value)
    }
}
