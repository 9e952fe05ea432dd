package tasks

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CoroutineScope

/**
 * The tasks feature as the record screens reach it (injected as an optional dependency): the tasks
 * menu item of a record's toolbar, the task list sheet of a record and task creation for it.
 * permitted is the user's task permission (PermissionChecker.getPermission).
 */
interface TaskMenuHelper {
    fun hasPermission(context: Context?, permitted: Boolean): Boolean

    fun isTaskModuleEnabled(context: Context?, permitted: Boolean): Boolean

    /** Shows the tasks item (menuItemId) on the toolbar with the record's open task count. */
    fun showTasks(
        scope: CoroutineScope, context: Context?, toolbar: Toolbar, menuItemId: Int, module: String?, entityId: String?,
        title: String, onClick: () -> Unit, onLoaded: () -> Unit,
    )

    /** As showTasks; onMenuState gets whether the record has tasks, for the menu to show later. */
    fun setupToolbar(
        scope: CoroutineScope, context: Context?, toolbar: Toolbar, menuItemId: Int, module: String, entityId: String,
        title: String, onClick: () -> Unit, onMenuState: (Any?) -> Unit,
    )

    fun updateTasksMenuItem(context: Context?, menuItem: MenuItem?, hasTasks: Boolean?, title: String)

    /** Opens the record's task list sheet; onDismiss runs when it closes. */
    fun show(
        fragmentManager: FragmentManager, module: String, entityId: String?, entityName: String?,
        relatedTo: String?, relatedToName: String?, onDismiss: () -> Unit,
    )

    fun openTasks(
        childFragmentManager: FragmentManager, taskModule: String, entityId: String, entityNumber: String,
        relatedTo: String?, relatedToNumber: String?, onTasksUpdated: () -> Unit,
    )

    fun showTaskCreation(
        fragmentManager: FragmentManager, module: String, entityId: String, title: String, customerId: String?,
        customerName: String?, onCreated: () -> Unit,
    )
}
