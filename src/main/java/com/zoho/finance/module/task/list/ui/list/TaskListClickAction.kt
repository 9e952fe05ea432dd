/*
 * Kind 0 marks the given TaskListViewModel as initialized; any other kind calls target as a
 * no-argument callback.
 */
package com.zoho.finance.module.task.list.ui.list


class TaskListClickAction(
    private val target: Any,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as TaskListViewModel).isInitialized = true
            else -> (target as () -> Unit).invoke()
        }
    }
}
