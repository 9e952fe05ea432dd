/*
 * Renders the task search screen against the same TaskListViewModel instance the list destination
 * uses. It passes three navigation actions built from the nav controller with fixed integer
 * arguments.
 */
package app.task.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.BackNavigationAction
import androidx.compose.material3.OpenTaskDetailsFromSearchAction
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.zoho.finance.module.task.list.ui.list.TaskListViewModel
import com.zoho.finance.module.task.list.ui.search.TaskSearchScreen
import com.zoho.invoice.modules.home.presentation.HomeFragmentCallbacks

class TaskSearchDestination(
    private val taskListViewModel: TaskListViewModel,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val material3Action = OpenTaskDetailsFromSearchAction(navController, 2)
        val homeAction = HomeFragmentCallbacks(navController, 3)
        val materialAction = BackNavigationAction(navController, 2)

        // None of the actions is remembered, so all three are rebuilt on every recomposition,
        // unlike the create callback in the list destination.
        TaskSearchScreen(taskListViewModel,material3Action,homeAction,materialAction)
    }
}
