package com.zoho.finance.module.task.detail.ui

import android.content.Context
import android.view.View
import event.UiEvent
import com.zoho.finance.core.util.HapticFeedbackUtil
import kotlinx.coroutines.flow.FlowCollector

internal class TaskDetailEventCollector(private val context: Context, private val view: View): FlowCollector<UiEvent> {

    /**
     * Each event kind maps to exactly one platform side effect; the when covers every UiEvent case
     * listed here.
     */
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.ToastEvent -> {
                android.widget.Toast.makeText(context, value.message, android.widget.Toast.LENGTH_SHORT)
                    .show()
            }

            is UiEvent.BackPressed -> {
                // A failed request's message shows in an app dialog of its code.
                com.zoho.finance.util.showAppDialog(
                    id = value.code,
                    context = context,
                    message = value.message
                )
            }

            is UiEvent.HapticEvent -> {
                HapticFeedbackUtil.perform(view, value.hapticType)
            }
        }
    }
}
