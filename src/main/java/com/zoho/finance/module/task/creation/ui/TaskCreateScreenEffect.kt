/*
 * Suspends while collecting the ViewModel's event flow, and hands each event to an ActionCollector
 * that shows toasts, dialogs or haptic feedback.
 */
package com.zoho.finance.module.task.creation.ui

import android.content.Context
import android.view.View
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel

suspend fun TaskCreateScreenEffect(
    taskCreateViewModel: TaskCreateViewModel,
    context: Context,
    view: View,
    onBackPress: () -> Unit,
) {
    taskCreateViewModel.eventsFlow.collect(
        ActionCollector(context, view, onBackPress)
    )
}
