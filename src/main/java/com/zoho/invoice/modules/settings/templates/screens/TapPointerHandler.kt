/*
 * Pointer input handler that detects taps and passes each one to a MultiActionCallback built from
 * the shared pressed state.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.zoho.invoice.compose.components.MultiActionCallback

class TapPointerHandler(
    private val pressedState: MutableState<Boolean>
):PointerInputEventHandler {
    override operator suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = MultiActionCallback(pressedState, 1))
    }
}
