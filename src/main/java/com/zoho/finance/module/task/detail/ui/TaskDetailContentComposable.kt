/*
 * Adapts TaskDetailScreen into a (Composer, Int) -> Unit callback. The constructor holds the task
 * id, navigation controller, view model and screen actions, and invoke builds a content lambda
 * that calls the screen with them, then runs it with the caller's composer and change flags.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.material.EditTaskFromDetailsAction
import androidx.compose.material.CloneTaskFromDetailsAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.task.ui.OpenEntityHandler
import app.task.ui.TaskDeleteAction
import com.stripe.android.ui.core.elements.OpenRelatedContactAction
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel
import com.zoho.modules.settings.preference.general.presentation.NavigationAction

class TaskDetailContentComposable(
    private val taskId: String,
    private val navController: NavController,
    private val viewModel: TaskDetailViewModel,
    private val onEditClicked: EditTaskFromDetailsAction,
    private val onDeleteClicked: TaskDeleteAction,
    private val onCloneClicked: CloneTaskFromDetailsAction,
    private val onRelatedContactClick: OpenRelatedContactAction,
    private val onAssociatedTransactionClick: OpenEntityHandler,
    private val onCancel: () -> Unit,
    private val onBackPress: NavigationAction,
) : (Composer, Int) -> Unit {
    /**
     * The associated-transaction handler gets empty strings for a null task or for a missing
     * entity id or type. For example, a task with id "inv1" and no type calls it with ("inv1",
     * "").
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Every argument is forwarded unchanged (the transaction click gets the task's related entity
        // id and type); new screen parameters must be added both here and in the constructor.
        val content: @Composable () -> Unit = { TaskDetailScreen(
            taskId = taskId,
            navController = navController,
            viewModel = viewModel,
            onEditClicked = onEditClicked,
            onDeleteClicked = onDeleteClicked,
            onCloneClicked = onCloneClicked,
            onRelatedContactClick = onRelatedContactClick,
            onAssociatedTransactionClick = { task -> onAssociatedTransactionClick(task?.relatedEntityId.orEmpty(), task?.relatedEntityType.orEmpty()) },
            onCancel = onCancel,
            onBackPress = onBackPress
        ) }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
