/*
 * Acts on each UI event of the task detail screen as it is collected. Toasts are shown with the
 * short duration. Back-press events open an app dialog whose positive button runs the event's
 * callback. Haptic events are played on the given view.
 */
package com.zoho.finance.module.task.detail.ui

import android.content.Context
import android.view.View
import events.UiEvent
import haptics.HapticFeedback
import kotlinx.coroutines.flow.FlowCollector

internal class TaskDetailEventCollector(private val context: Context, private val view: View): FlowCollector<UiEvent> {

    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.ToastEvent -> {
                android.widget.Toast.makeText(context, value.message, android.widget.Toast.LENGTH_SHORT)
                    .show()
            }

            is UiEvent.BackPressed -> {
                com.zoho.finance.util.showAppDialog(
                    message = value.message,
                    flags = 248,
                    context = context,
                    positiveCallback = value.callback
                )
            }

            is UiEvent.HapticEvent -> {
                HapticFeedback.perform(view, value.hapticType)
            }
        }
    }
}
