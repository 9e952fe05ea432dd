/*
 * Starts collecting the view model's UI events when the screen is composed and hands each event to
 * a TaskDetailEventCollector.
 */
package com.zoho.finance.module.task.detail.ui

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel

@Composable
internal fun taskDetailEventEffect(
    taskDetailViewModel: TaskDetailViewModel,
    context: Context,
    view: View
) {
    // Keyed on the flow itself, so collection restarts only when that flow object changes.
    LaunchedEffect(taskDetailViewModel.uiEvents) {
        taskDetailViewModel.uiEvents.collect(TaskDetailEventCollector(context, view))
    }
}
