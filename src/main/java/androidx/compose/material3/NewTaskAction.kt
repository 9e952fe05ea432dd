package androidx.compose.material3

import androidx.navigation.NavHostController
import app.task.ui.CustomizeUpdateScope

/**
 * Merged action; kind picks the case and the type of target. Kind 3: new task from the task list (target is the
 * task screens' nav controller) opens an empty task form. Kind 2 (a MileageOptionsActivity, run
 * through its runAction) is not known and does nothing.
 */
public class NewTaskAction(
    @JvmField public val target: Any,
    @JvmField public val kind: Int,
) : Function0<Unit> {
    public override fun invoke() {
        when (kind) {
            3 -> (target as NavHostController).navigate(CustomizeUpdateScope())
        }
    }
}
