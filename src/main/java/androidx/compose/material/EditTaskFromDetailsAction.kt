package androidx.compose.material

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.task.ui.CustomizeUpdateScope

/**
 * Edit on the task details (kind 2; the task screens' nav controller): opens the task form for the
 * task of the given id.
 */
public class EditTaskFromDetailsAction(
    @JvmField public val taskNavController: NavHostController,
    @JvmField public val kind: Int,
) : Function2<NavController?, String?, Unit> {
    public override fun invoke(navController: NavController?, taskId: String?) {
        taskNavController.navigate(CustomizeUpdateScope(taskId = taskId))
    }
}
