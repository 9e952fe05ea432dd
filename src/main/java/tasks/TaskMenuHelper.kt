package tasks

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.Toolbar
import kotlinx.coroutines.CoroutineScope

/**
 * The tasks feature as a document screen offers it (optional: screens get it through
 * Optional<TaskMenuHelper> and skip tasks when it is absent).
 */
interface TaskMenuHelper {
    /** Whether the user may see tasks, given whether the role grants the task permission. */
    fun hasPermission(context: Context, isPermitted: Boolean): Boolean

    /** Shows the tasks of the document [entityId] of [module] from the toolbar's menu item [menuItemId]. */
    fun showTasks(
        scope: CoroutineScope,
        activity: Activity,
        toolbar: Toolbar,
        menuItemId: Int,
        module: String?,
        entityId: String?,
        title: String,
        onTasksChanged: () -> Unit,
        onClose: () -> Unit,
    )
}
