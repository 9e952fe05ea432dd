/*
 * Bundles the view model, entity identifiers, list scroll state and three callbacks for the
 * transaction tasks screen, and forwards them all to
 * TransactionTaskComposables.TransactionTasksContent when Content is composed.
 */
package com.zoho.finance.module.task.transactiontasks.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.zoho.finance.module.task.transactiontasks.viewmodel.TransactionTasksViewModel

/**
 * listState comes from the caller instead of being created here, so the caller owns the scroll
 * position and can read or move it.
 */
class TransactionTasksScreenContent(
    private val viewModel: TransactionTasksViewModel,
    private val entityType: String,
    private val entityId: String,
    private val transactionNumber: String,
    private val listState: LazyListState,
    private val onTaskActionChange: (TransactionTaskAction) -> Unit,
    private val onTaskSelected: (String) -> Unit,
    private val onAction: (UIAction) -> Unit
) {
    @Composable
    fun Content() {
        TransactionTaskComposables.TransactionTasksContent(
            viewModel = viewModel,
            entityType = entityType,
            entityId = entityId,
            transactionNumber = transactionNumber,
            listState = listState,
            onTaskActionChange = onTaskActionChange,
            onTaskSelected = onTaskSelected,
            onAction = onAction,
        )
    }
}
