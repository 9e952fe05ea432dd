/*
 * Turns UI events collected from a flow into user feedback: a short toast, an app dialog for back
 * presses, or haptic feedback on the given view. For back presses, onDismiss and the event go to a
 * BackPressClickListener that is attached to the dialog.
 */
package com.zoho.finance.module.task.list.ui.list

import android.content.Context
import android.view.View
import android.widget.Toast
import com.zoho.finance.util.showAppDialog
import event.UiEvent
import com.zoho.finance.core.util.HapticFeedbackUtil
import kotlinx.coroutines.flow.FlowCollector

internal class FeedbackCollector<T>(
    private val context: Context,
    private val view: View,
    private val onDismiss: () -> Unit
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every emitted value must be a UiEvent whatever T is, because this cast throws
        // ClassCastException for anything else.
        when (val event = value as UiEvent) {
            is UiEvent.ToastEvent -> {
                Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
            }

            is UiEvent.BackPressed -> {
                showAppDialog(
                    id = event.code,
                    context = context,
                    listener = BackPressClickListener(event, onDismiss),
                    message = event.message
                )
            }

            is UiEvent.HapticEvent -> {
                HapticFeedbackUtil.perform(view, event.type)
            }
        }
    }
}
