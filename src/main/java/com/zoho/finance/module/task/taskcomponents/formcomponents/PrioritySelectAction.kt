/*
 * A callable priority action that passes the option's name and display name to onPrioritySelected,
 * with nulls turned into empty strings.
 */
package com.zoho.finance.module.task.taskcomponents.formcomponents

import task.model.TaskOption

class PrioritySelectAction(
    val onPrioritySelected: (String?, String?) -> Unit,
    val priority: TaskOption
) : () -> Unit {
    override fun invoke() {
        onPrioritySelected(priority.name.orEmpty(), priority.displayName.orEmpty())
    }
}
