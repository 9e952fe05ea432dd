package androidx.compose.material

import androidx.navigation.NavHostController
import app.task.ui.ColorClickLambda
import app.task.ui.CustomizeUpdateScope

/**
 * Clone on the task details (kind 1; the task screens' nav controller and the details route): opens the task form
 * with a copy of the task, saved as a new task.
 */
public class je_2(
    @JvmField public val a: Int,
    @JvmField public val b: NavHostController,
    @JvmField public val c: ColorClickLambda,
) : Function1<String?, Unit> {
    public override fun invoke(taskId: String?) {
        b.navigate(CustomizeUpdateScope(taskId = taskId ?: c.taskId, isBackToNavigation = true))
    }
}
