/*
 * Registers the four task destinations on a NavGraphBuilder, each keyed by its type-safe route
 * class. Inside each composable block a fresh destination object is built and invoked with the
 * animation scope and entry. The list and search destinations share one view model instance.
 * onAddClick serves as the close callback for the creation and detail destinations, and
 * onEditClick as their back/edit callback.
 */
package app.task.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.zoho.finance.module.task.list.ui.list.TaskListViewModel

class TaskNavGraph(
    private val navController: NavHostController,
    private val sharedTaskListViewModel: TaskListViewModel,
    private val onAddClick: () -> Unit,
    private val onEditClick: () -> Unit,
    private val startRoute: Any
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<TaskListScreen> { entry ->
            TaskListDestination(navController, sharedTaskListViewModel, onAddClick)(this, entry)
        }
        builder.composable<TaskSearchScreen> { entry ->
            TaskSearchDestination(sharedTaskListViewModel, navController)(this, entry)
        }
        builder.composable<CustomizeUpdateScope> { entry ->
            TaskCreationDestination(
                onEditClick,
                startRoute,
                navController,
                onAddClick
            )(this, entry)
        }
        builder.composable<ColorClickLambda> { entry ->
            TaskDetailDestination(
                navController,
                onEditClick,
                onAddClick
            )(this, entry)
        }
    }
}
