/*
 * Holds the view model, form state, save result handler and back callback, and when invoked inside
 * a composition passes all four unchanged to TaskCreateScreen.
 */
package com.zoho.finance.module.task.creation.ui

import androidx.compose.runtime.Composable
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel
import taskform.TaskFormState

private class TaskFormScreenContent(
    private val viewModel: TaskCreateViewModel,
    private val formCallbacks: TaskFormState,
    private val onTaskSavedSuccess: app.task.ui.TaskResultHandler,
    private val onBackPress: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TaskCreateScreen(
            viewModel = viewModel,
            formCallbacks = formCallbacks,
            onTaskSavedSuccess = onTaskSavedSuccess,
            onBackPress = onBackPress
        )
    }
}
