package androidx.compose.material3

import androidx.navigation.NavHostController
import app.task.ui.ColorClickLambda

/** A task tapped in the task search (kind 2; the task screens' nav controller): opens its details. */
public class OpenTaskDetailsFromSearchAction(
    @JvmField public val navController: NavHostController,
    @JvmField public val kind: Int,
) : Function1<String?, Unit> {
    public override fun invoke(taskId: String?) {
        navController.navigate(ColorClickLambda(taskId))
    }
}
