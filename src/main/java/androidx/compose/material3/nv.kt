package androidx.compose.material3

import androidx.navigation.NavHostController
import app.task.ui.CustomizeUpdateScope

/** New task from the task list (kind 3; the task screens' nav controller): opens an empty task form. */
public class nv(
    @JvmField public val a: NavHostController,
    @JvmField public val b: Int,
) : Function0<Unit> {
    public override fun invoke() {
        a.navigate(CustomizeUpdateScope())
    }
}
