/*
 * Gathers the transaction tasks sheet's composables behind one object, so holders and rows can
 * call them through it. Each member forwards to the top-level function of the same name.
 * TransactionTaskItem routes a row's options tap by building an ItemClickAction with the row's
 * task and onActionChange, then invoking it at once.
 */
package com.zoho.finance.module.task.transactiontasks.ui

import androidx.compose.runtime.Composable
import app.user.TaskList
import com.zoho.finance.module.custommodule.creation.ui.ItemClickAction
import com.zoho.finance.module.task.transactiontasks.viewmodel.TransactionTasksViewModel

/** The transaction tasks sheet's composables (TransactionTasksBottomSheetContent.kt) as its holders and rows call them. */
object TransactionTaskComposables {
    /** A task's row; its more-options icon asks for the task's options. */
    @Composable
    fun TransactionTaskItem(
        task: TaskList,
        isTaskSelected: Boolean,
        showOptions: Boolean,
        onTaskSelected: (String) -> Unit,
        onActionChange: (TransactionTaskAction) -> Unit,
    ) = com.zoho.finance.module.task.transactiontasks.ui.TransactionTaskItem(task, isTaskSelected, showOptions, onTaskSelected) { ItemClickAction(1, onActionChange, task)() }

    /**
     * The call uses the fully qualified name because a bare call inside the object would resolve
     * to this member and call itself. It passes all arguments unchanged and in the same order.
     */
    @Composable
    fun TransactionTasksBottomSheet(
        viewModel: TransactionTasksViewModel,
        entityType: String,
        entityId: String,
        transactionNumber: String,
        dialogTitle: String?,
        dialogMessage: String?,
        onDismiss: () -> Unit,
    ) = com.zoho.finance.module.task.transactiontasks.ui.TransactionTasksBottomSheet(
        viewModel, entityType, entityId, transactionNumber, dialogTitle, dialogMessage, onDismiss
    )
}
