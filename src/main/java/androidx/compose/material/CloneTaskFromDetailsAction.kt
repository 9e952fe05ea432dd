package androidx.compose.material

import androidx.navigation.NavHostController
import app.task.ui.ColorClickLambda
import app.task.ui.CustomizeUpdateScope

/**
 * Clone on the task details (kind 1; the task screens' nav controller and the details route): opens the task form
 * with a copy of the task, saved as a new task.
 */
public class CloneTaskFromDetailsAction(
    @JvmField public val kind: Int,
    @JvmField public val navController: NavHostController,
    @JvmField public val detailsRoute: ColorClickLambda,
) : Function1<String?, Unit> {
    public override fun invoke(taskId: String?) {
        navController.navigate(CustomizeUpdateScope(taskId = taskId ?: detailsRoute.taskId, isBackToNavigation = true))
    }
}
