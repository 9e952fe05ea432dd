package androidx.compose.foundation.lazy.staggeredgrid

import androidx.navigation.NavHostController
import app.task.ui.CustomizeUpdateScope
import app.user.TaskList

/** Edit from a task row's menu in the task list (kind 2; the task screens' nav controller): opens the task form for that task. */
public class EditTaskAction(
    @JvmField public val navController: NavHostController,
    @JvmField public val kind: Int,
) : Function1<TaskList, Unit> {
    public override fun invoke(task: TaskList) {
        navController.navigate(CustomizeUpdateScope(taskId = task.taskId))
    }
}
