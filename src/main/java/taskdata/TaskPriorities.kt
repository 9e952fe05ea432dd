package taskdata

import android.content.Context
import app.tasks.constants.TaskLabels
import task.model.TaskOption

/** The task priorities, lowest first: the value sent ("lowest" ... "highest") with its shown name. */
fun getTaskPriorityList(context: Context): List<TaskOption> =
    TaskLabels.priorityLabels.map { (labelRes, name) -> TaskOption(name, context.getString(labelRes)) }
