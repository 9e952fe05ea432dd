package tasks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zoho.finance.module.task.base.TaskNavigationActivity
import com.zoho.finance.module.task.transactiontasks.ui.TransactionTasksBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import taskapi.TaskApiService
import taskform.TaskFormState

/**
 * [TaskMenuHelper] over the task endpoints: a document's tasks menu item is shown, and marked when the
 * document has tasks (GET tasks?related_entity_id=...); a document's tasks open in the transaction tasks sheet over
 * its screen, the task form in [TaskNavigationActivity], and the screen's callback runs when they close.
 */
class TaskMenuHelperImpl(private val api: TaskApiService) : TaskMenuHelper {

    override fun hasPermission(context: Context, isPermitted: Boolean): Boolean = isPermitted

    override fun isTaskModuleEnabled(context: Context, isPermitted: Boolean): Boolean = isPermitted

    override fun showTasks(
        scope: CoroutineScope, activity: Activity, toolbar: Toolbar, menuItemId: Int, module: String?,
        entityId: String?, title: String, onTasksChanged: () -> Unit, onClose: () -> Unit,
    ) = setupToolbar(scope, activity, toolbar, menuItemId, module, entityId, title, onTasksChanged) {}

    override fun setupToolbar(
        scope: CoroutineScope, activity: Activity, toolbar: Toolbar, menuItemId: Int, module: String?,
        entityId: String?, title: String, onTasksChanged: () -> Unit, onMenuState: (Any?) -> Unit,
    ) {
        if (entityId.isNullOrEmpty()) return
        scope.launch {
            val hasTasks = try {
                val query = mapOf("related_entity_id" to entityId) + (module?.let { mapOf("related_entity_type" to it) } ?: emptyMap())
                api.getTasks(query).getAsJsonArray("tasks")?.size()?.let { it > 0 }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            updateTasksMenuItem(activity, toolbar.menu.findItem(menuItemId), hasTasks, title)
            onMenuState(hasTasks)
        }
    }

    /** Shows the item; a document with tasks gets a dot after the title. */
    override fun updateTasksMenuItem(context: Context, menuItem: MenuItem?, hasTasks: Boolean?, title: String) {
        menuItem ?: return
        menuItem.isVisible = true
        menuItem.title = if (hasTasks == true) "$title \u2022" else title
    }

    override fun show(
        fragmentManager: FragmentManager, module: String, entityId: String?, entityName: String?,
        relatedTo: String?, relatedToName: String?, onDismiss: () -> Unit,
    ) = entityId?.let { sheet(fragmentManager, module, it, entityName, relatedTo, relatedToName, onDismiss) } ?: open(fragmentManager, null, onDismiss, module, entityId)

    override fun openTasks(
        childFragmentManager: FragmentManager, taskModule: String, entityId: String, entityNumber: String,
        relatedTo: String?, relatedToNumber: String?, onTasksUpdated: () -> Unit,
    ) = sheet(childFragmentManager, taskModule, entityId, entityNumber, relatedTo, relatedToNumber, onTasksUpdated)

    /** The document's tasks in the transaction tasks sheet over its screen; [onClosed] runs when the sheet closes. */
    private fun sheet(fragmentManager: FragmentManager, module: String, entityId: String, number: String?, relatedTo: String?, relatedToName: String?, onClosed: () -> Unit) {
        val sheet = TransactionTasksBottomSheetFragment.newInstance(module, entityId, number, relatedTo, relatedToName)
        sheet.onDismiss = onClosed
        sheet.show(fragmentManager, "transaction_tasks")
    }

    override fun showTaskCreation(
        fragmentManager: FragmentManager, module: String, entityId: String, title: String,
        customerId: String?, customerName: String?, onCreated: () -> Unit,
    ) = open(fragmentManager, TaskFormState(null, entityId, module, false, title, title, customerId, customerName), onCreated)

    /** Opens the task screens (the form when [formState] is set; else the tasks of [entityId], when given) and runs [onClosed] when they close. */
    private fun open(fragmentManager: FragmentManager, formState: TaskFormState?, onClosed: () -> Unit, module: String? = null, entityId: String? = null) {
        val host = TaskScreenHost()
        host.formState = formState
        host.entity = entityId?.let { module to it }
        host.onClosed = onClosed
        fragmentManager.beginTransaction().add(host, "task_screen_host").commitAllowingStateLoss()
    }

    /** A view-less fragment that starts the task screens for a result and removes itself after. */
    class TaskScreenHost : Fragment() {
        var formState: TaskFormState? = null
        var onClosed: (() -> Unit)? = null
        var entity: Pair<String?, String>? = null

        private val launcher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
            onClosed?.invoke()
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState == null) {
                launcher.launch(Intent(requireContext(), TaskNavigationActivity::class.java).putExtra("task_form_state", formState)
                    .putExtra("entity_type", entity?.first).putExtra("entity_id", entity?.second))
            }
        }
    }
}
