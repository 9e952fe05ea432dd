package com.zoho.finance.module.task.transactiontasks.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.finance.module.task.base.TaskNavigationActivity
import com.zoho.finance.module.task.list.ui.list.TaskStatusOptions
import com.zoho.finance.module.task.transactiontasks.viewmodel.TransactionTasksViewModel
import com.zoho.zsm.R
import taskform.TaskFormState

/** The list's footer while its next page loads. */
@Composable
fun TaskLoadingItem() {
    Box(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_core_16dp)), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.size(dimensionResource(R.dimen.zf_core_24dp)),
            color = colorResource(R.color.primary_theme_color),
            strokeWidth = dimensionResource(R.dimen.zf_core_2dp)
        )
    }
}

/** A task's options: change its status, or delete it once confirmed. */
@Composable
fun TaskActionList(action: TransactionTaskAction.ShowOptions, actionState: MutableState<TransactionTaskAction>) =
    OptionsMenuItems(ChangeStatusAction(action, actionState as MutableState<TransactionTaskAction?>)) {
        actionState.value = TransactionTaskAction.ConfirmDelete(action.taskId, action.name.orEmpty())
    }

/** The statuses the task can be moved to; a pick sends it and closes the sheet. */
@Composable
fun CreateTaskForm(actionState: MutableState<TransactionTaskAction>, action: TransactionTaskAction.ChangeStatus, viewModel: TransactionTasksViewModel) =
    TaskStatusOptions(action.status) { status ->
        viewModel.changeStatus(action.taskId, status)
        actionState.value = TransactionTaskAction.None
    }

/** The delete confirmation's confirm: deletes the task and closes the dialog. */
class ContentUpdateScope(
    private val viewModel: TransactionTasksViewModel,
    private val action: TransactionTaskAction.ConfirmDelete,
    private val actionState: MutableState<TransactionTaskAction>
) : Function0<Unit> {
    override fun invoke() {
        viewModel.deleteTask(action.taskId)
        actionState.value = TransactionTaskAction.None
    }
}

/**
 * The sheet's list: a row's more-options icon shows the task's options, a tap on a row opens the task's details and
 * the add button the task form for this document (TaskNavigationActivity, for a result that reloads the list). The
 * task form takes the document only, so [primaryExtra] and [secondaryExtra] aren't handed on.
 */
@Composable
fun ListItemClickCallback(
    viewModel: TransactionTasksViewModel,
    entityType: String,
    entityId: String,
    transactionNumber: String,
    listState: LazyListState,
    actionState: MutableState<TransactionTaskAction>,
    context: Context,
    resultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    primaryExtra: String?,
    secondaryExtra: String?,
    secondaryResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) = TransactionTasksBottomSheetContent(
    viewModel, entityType, entityId, transactionNumber, listState,
    onTaskActionChange = { actionState.value = it },
    onTaskSelected = { taskId ->
        resultLauncher.launch(Intent(context, TaskNavigationActivity::class.java).putExtra("start_destination", "details").putExtra("task_id", taskId))
    },
    onAddClick = {
        secondaryResultLauncher.launch(Intent(context, TaskNavigationActivity::class.java)
            .putExtra("task_form_state", TaskFormState(null, entityId, entityType, false, transactionNumber, transactionNumber)))
    }
)
