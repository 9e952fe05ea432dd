package androidx.compose.foundation.lazy.staggeredgrid

import androidx.navigation.NavHostController
import app.task.ui.ColorClickLambda
import app.user.TaskList

/** A task tapped in the task list (kind 2; the task screens' nav controller): opens its details. */
public class OpenTaskDetailsAction(
    @JvmField public val navController: NavHostController,
    @JvmField public val kind: Int,
) : Function1<TaskList, Unit> {
    public override fun invoke(task: TaskList) {
        navController.navigate(ColorClickLambda(task.taskId))
    }
}
