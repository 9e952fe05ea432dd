package com.finance.attachments.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** Detects taps in the pointer input scope and passes them on to [onTap]. */
class TapGestureHandler(
    val onTap: () -> Unit,
) : PointerInputEventHandler {
    /**
     * Every tap found in this pointer scope is forwarded to onTap.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { onTap() },
        )
    }
}
