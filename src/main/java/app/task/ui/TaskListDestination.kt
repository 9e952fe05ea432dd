/*
 * Renders the task list screen with the TaskListViewModel passed in, which the graph shares with
 * the search destination. The navigation action objects are created again on every recomposition;
 * only the create callback is remembered.
 */
package app.task.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.staggeredgrid.EditTaskAction
import androidx.compose.foundation.lazy.staggeredgrid.OpenTaskDetailsAction
import androidx.compose.material3.NewTaskAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.zoho.finance.module.custommodule.navigation.PopBackOrTaskSearchAction
import com.zoho.finance.module.task.list.ui.list.TaskListScreen
import com.zoho.finance.module.task.list.ui.list.TaskListViewModel

class TaskListDestination(
    private val navController: NavHostController,
    private val taskListViewModel: TaskListViewModel,
    private val onCreateClick: () -> Unit
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val gridAction = OpenTaskDetailsAction(navController, 2)
        val gridItemAction = EditTaskAction(navController, 2)
        val navigationAction = PopBackOrTaskSearchAction(navController, 1)
        val materialAction = NewTaskAction(navController, 3)
        // remember keyed on onCreateClick keeps the same lambda instance across recompositions
        // until the callback itself changes, so TaskListScreen does not receive a new parameter on
        // each pass.
        val onCreate = remember(onCreateClick) { { onCreateClick() } }

        TaskListScreen(
            navController,
            taskListViewModel,
            gridAction,
            gridItemAction,
            navigationAction,
            materialAction,
            onCreate
        )
    }
}
