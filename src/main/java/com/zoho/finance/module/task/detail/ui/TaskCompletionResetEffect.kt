package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

// Drag-stopped handler: clears the accumulated offset, then reports the finished change.
internal fun taskCompletionResetEffect(
    accumulatedOffset: MutableFloatState,
    onValueChangeFinished: () -> Unit
): suspend CoroutineScope.(Float) -> Unit = {
    accumulatedOffset.floatValue = 0f
    onValueChangeFinished()
}
