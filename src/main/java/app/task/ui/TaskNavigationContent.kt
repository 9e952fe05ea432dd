package app.task.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import com.zoho.finance.module.task.list.ui.list.TaskListViewModel

import taskform.TaskFormState

/**
 * The task screens' nav host. A form state opens the task form, a task id with the "details"
 * start opens that task, anything else the task list. onTaskChanged runs when a task is saved or
 * deleted; onClose leaves the flow.
 */
@Composable
fun TaskNavigationContent(
    startDestination: String?,
    taskId: String?,
    formState: TaskFormState?,
    onTaskChanged: () -> Unit,
    onClose: () -> Unit
) {
    val navController = rememberNavController()
    val taskListViewModel: TaskListViewModel = hiltViewModel()
    val startRoute: Any = remember(startDestination, taskId, formState) {
        when {
            formState != null -> CustomizeUpdateScope(
                formState.taskId,
                formState.relatedEntityId,
                formState.relatedEntityType,
                formState.isBackToNavigation,
                formState.relatedEntityName,
                formState.relatedEntityNumber,
                formState.contactId,
                formState.contactName
            )
            startDestination == "details" && !taskId.isNullOrEmpty() -> ColorClickLambda(taskId)
            else -> TaskListScreen.INSTANCE
        }
    }
    NavHost(
        navController = navController,
        startDestination = startRoute,
        builder = TaskNavGraph(navController, taskListViewModel, onClose, onTaskChanged, startRoute)
    )
}
