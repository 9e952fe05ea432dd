package androidx.compose.material3

import androidx.navigation.NavHostController
import app.task.ui.ColorClickLambda

/** A task tapped in the task search (kind 2; the task screens' nav controller): opens its details. */
public class pv(
    @JvmField public val a: NavHostController,
    @JvmField public val b: Int,
) : Function1<String?, Unit> {
    public override fun invoke(taskId: String?) {
        a.navigate(ColorClickLambda(taskId))
    }
}
