package tasks

import android.app.Activity
import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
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

    /** Whether the tasks module is on for the organization and the role grants it. */
    fun isTaskModuleEnabled(context: Context, isPermitted: Boolean): Boolean

    /** As showTasks; onMenuState gets whether the document has tasks, for the menu to show later. */
    fun setupToolbar(
        scope: CoroutineScope,
        activity: Activity,
        toolbar: Toolbar,
        menuItemId: Int,
        module: String?,
        entityId: String?,
        title: String,
        onTasksChanged: () -> Unit,
        onMenuState: (Any?) -> Unit,
    )

    fun updateTasksMenuItem(context: Context, menuItem: MenuItem?, hasTasks: Boolean?, title: String)

    /** Opens the document's task list sheet; onDismiss runs when it closes. */
    fun show(
        fragmentManager: FragmentManager,
        module: String,
        entityId: String?,
        entityName: String?,
        relatedTo: String?,
        relatedToName: String?,
        onDismiss: () -> Unit,
    )

    fun openTasks(
        childFragmentManager: FragmentManager,
        taskModule: String,
        entityId: String,
        entityNumber: String,
        relatedTo: String?,
        relatedToNumber: String?,
        onTasksUpdated: () -> Unit,
    )

    fun showTaskCreation(
        fragmentManager: FragmentManager,
        module: String,
        entityId: String,
        title: String,
        customerId: String?,
        customerName: String?,
        onCreated: () -> Unit,
    )
}
