/*
 * Collects UI events: haptic events play feedback on the view, field-error events scroll the field
 * with that id into view, and any other event is ignored.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.view.View
import androidx.compose.foundation.relocation.BringIntoViewRequester
import com.zoho.finance.core.util.HapticFeedbackUtil
import event.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CustomFieldEventCollector(
    private val view: View,
    private val scope: CoroutineScope,
    private val fieldBringIntoViewRequesters: Map<String, BringIntoViewRequester>
) : FlowCollector<UiEvent> {

    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.HapticEvent -> {
                HapticFeedbackUtil.perform(view, value.type)
            }
            is UiEvent.FieldErrorEvent -> {
                // Launched rather than awaited, so emit returns at once; an id with no registered
                // requester is skipped.
                scope.launch {
                    fieldBringIntoViewRequesters[value.fieldId]?.bringIntoView()
                }
            }
            else -> Unit
        }
    }
}
