/*
 * Builds a predicate that matches a TaskOption by exact displayName and ignores the index.
 */
package com.zoho.finance.module.task.taskcomponents.bottomsheet

import task.model.TaskOption

internal fun assigneeNameMatcher(name: String): (TaskOption, Int) -> Boolean {
    return { assignee: TaskOption, _: Int -> assignee.displayName == name }
}
