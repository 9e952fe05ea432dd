/*
 * Holds the inputs of the transaction tasks bottom sheet and hands them unchanged to
 * TransactionTaskComposables.TransactionTasksBottomSheet when Content is composed. dialogTitle and
 * dialogMessage may be null, and the callee decides what to show then. This class never calls
 * onDismiss itself; it only forwards it.
 */
package com.zoho.finance.module.task.transactiontasks.ui

import androidx.compose.runtime.Composable
import com.zoho.finance.module.task.transactiontasks.viewmodel.TransactionTasksViewModel

class TransactionTasksDialogContent(
    private val viewModel: TransactionTasksViewModel,
    private val entityType: String,
    private val entityId: String,
    private val transactionNumber: String,
    private val dialogTitle: String?,
    private val dialogMessage: String?,
    private val onDismiss: () -> Unit
) {
    @Composable
    fun Content() {
        TransactionTaskComposables.TransactionTasksBottomSheet(
            viewModel = viewModel,
            entityType = entityType,
            entityId = entityId,
            transactionNumber = transactionNumber,
            dialogTitle = dialogTitle,
            dialogMessage = dialogMessage,
            onDismiss = onDismiss
        )
    }
}
