/*
 * Renders the task create/edit screen for a back stack entry. The route arguments, decoded as
 * CustomizeUpdateScope, are copied into a TaskFormState that pre-fills the form. The screen's
 * result goes to a TaskResultHandler built from the same arguments, so where the app navigates
 * after saving depends on how the screen was opened.
 */
package app.task.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.hilt.navigation.compose.hiltViewModel
import com.zoho.modules.settings.preference.general.presentation.NavigationAction
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.zoho.finance.module.task.creation.ui.TaskCreateScreen

import taskform.TaskFormState

class TaskCreationDestination(
    private val onBack: () -> Unit,
    private val startRoute: Any,
    private val navController: NavHostController,
    private val onClose: () -> Unit
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val args = backStackEntry.toRoute<CustomizeUpdateScope>()

        // Arguments are passed by position, so their order must match TaskFormState's constructor
        // exactly.
        val preFilled = TaskFormState(
            args.taskId,
            args.relatedEntityId,
            args.relatedEntityType,
            args.isBackToNavigation,
            args.relatedEntityName,
            args.relatedEntityNumber,
            args.contactId,
            args.contactName
        )
        TaskCreateScreen(
            hiltViewModel(),
            preFilled,
            TaskResultHandler(onBack, startRoute, args, navController, onClose),
            NavigationAction(1, navController, onClose)
        )
    }
}
