/*
 * Collects one-off UI events from a flow on the search screen and reacts to each one: a toast
 * event shows a short toast, a back-press event shows an app dialog with the event's code and
 * message, and a haptic event plays feedback on the given view.
 */
package com.zoho.finance.module.task.list.ui.search

import android.content.Context
import android.view.View
import android.widget.Toast
import com.zoho.finance.util.showAppDialog
import com.zoho.finance.core.util.HapticFeedbackUtil
import kotlinx.coroutines.flow.FlowCollector
import event.UiEvent

/**
 * Handles one-off UI events on the search screen.
 */
class SearchEventCollector(
    private val context: Context,
    private val view: View
) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.ToastEvent ->
                Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()

            is UiEvent.BackPressed ->
                showAppDialog(
                    id = value.code,
                    context = context,
                    listener = null,
                    message = value.message
                )

            is UiEvent.HapticEvent ->
                HapticFeedbackUtil.perform(view, value.type)
        }
    }
}
