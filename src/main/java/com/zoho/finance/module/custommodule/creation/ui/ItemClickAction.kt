/*
 * A no-argument callback with two modes. Mode 0 answers whether a field's dependency is in effect.
 * It returns true only when the dependency exists, is not disabled, and at least one dependent
 * field has a non-empty value. Any other mode asks onTaskActionChange to show options for a task.
 */
package com.zoho.finance.module.custommodule.creation.ui

import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.isEmptyValue
import com.zoho.finance.module.task.transactiontasks.ui.TransactionTaskAction
import app.customfield.model.CustomFieldDetail
import app.user.TaskList
import kotlin.Unit

class ItemClickAction(
    private val mode: Int,
    private val first: Any,
    private val second: Any
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val fieldDetail = first as CustomFieldDetail
                val fieldValuesProvider = second as () -> CustomFieldValuesState
                // Each early exit returns false: no dependency, no dependent field list, an empty
                // list, or a disabled dependency.
                val dependency = fieldDetail.dependency ?: return false

                val fields = dependency.dependentFields ?: return false

                if (fields.isEmpty()) return false

                if (dependency.isDisabled) return false

                // fieldValuesProvider is read once per field checked, and all() stops at the first
                // non-empty value. For example, with two fields where only the second has a value,
                // allEmpty is false and true is returned.
                val allEmpty = fields.all { field ->
                    val value = fieldValuesProvider().values[field.apiName]
                    isEmptyValue(value)
                }

                return !allEmpty

            }

            else -> {
                val onTaskActionChange = first as (TransactionTaskAction) -> Unit
                val taskItem = second as TaskList
                // A null status or title becomes an empty string.
                onTaskActionChange(
                    TransactionTaskAction.ShowOptions(
                        taskId = taskItem.taskId,
                        status = taskItem.status.orEmpty(),
                        name = taskItem.title.orEmpty()
                    )
                )

                return Unit

            }

        }

    }
}
