package androidx.compose.material3

import androidx.navigation.NavHostController
import app.task.ui.CustomizeUpdateScope

/**
 * Merged action; b picks the case and the type of a. Kind 3: new task from the task list (a is the
 * task screens' nav controller) opens an empty task form. Kind 2 (a MileageOptionsActivity, run
 * through its runAction) is not known and does nothing.
 */
public class nv(
    @JvmField public val a: Any,
    @JvmField public val b: Int,
) : Function0<Unit> {
    public override fun invoke() {
        when (b) {
            3 -> (a as NavHostController).navigate(CustomizeUpdateScope())
        }
    }
}
