package sortconfig

import app.tasks.constants.TaskLabels

/** The task list's sort columns, in the order the sheet lists them: label resource id to API column. */
object TaskSortOptions {
    val sortColumns: List<Pair<Int, String>>
        get() = TaskLabels.sortLabels.toList()
}
