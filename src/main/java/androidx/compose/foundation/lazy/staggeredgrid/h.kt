package androidx.compose.foundation.lazy.staggeredgrid

import androidx.navigation.NavHostController
import app.task.ui.ColorClickLambda
import app.user.TaskList

/** A task tapped in the task list (kind 2; the task screens' nav controller): opens its details. */
public class h(
    @JvmField public val a: NavHostController,
    @JvmField public val b: Int,
) : Function1<TaskList, Unit> {
    public override fun invoke(task: TaskList) {
        a.navigate(ColorClickLambda(task.taskId))
    }
}
