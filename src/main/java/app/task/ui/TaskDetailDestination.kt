/*
 * Shows the detail screen for the task id carried in the ColorClickLambda route, wiring each
 * screen callback to an action object built from the nav controller. Deletion goes through
 * TaskDeleteAction, so onEditClick also runs after a delete and onCloseClick runs when the pop
 * after it fails.
 */
package app.task.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.EditTaskFromDetailsAction
import androidx.compose.material.CloneTaskFromDetailsAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.stripe.android.ui.core.elements.OpenRelatedContactAction
import com.zoho.finance.module.task.detail.ui.TaskDetailScreen
import com.zoho.finance.module.task.detail.ui.TransactionClickAction
import com.zoho.modules.settings.preference.general.presentation.NavigationAction

class TaskDetailDestination(
    private val navController: NavHostController,
    private val onEditClick: () -> Unit,
    private val onCloseClick: () -> Unit
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val args = backStackEntry.toRoute<ColorClickLambda>()
        // The context is read during composition because OpenEntityHandler needs it to start
        // activities.
        val context = LocalContext.current

        TaskDetailScreen(
            args.taskId,
            navController,
            hiltViewModel(),
            EditTaskFromDetailsAction(navController, 2),
            TaskDeleteAction(navController, onEditClick, onCloseClick),
            CloneTaskFromDetailsAction(1, navController, args),
            OpenRelatedContactAction(context, 5),
            { task -> TransactionClickAction(0, task, OpenEntityHandler(context))() },
            onEditClick,
            NavigationAction(1, navController, onCloseClick)
        )
    }
}
