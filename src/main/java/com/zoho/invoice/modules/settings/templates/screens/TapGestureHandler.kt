/*
 * Pointer input handler that, while its scope is active, suspends in detectTapGestures and passes
 * each tap to a TapPositionHandler built from the stored press timeout and hapticState.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.fj_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler(
    val pressTimeout: Long,
    val hapticState: fj_2
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = TapPositionHandler(
                hapticState = hapticState,
                pressTimeout = pressTimeout
            )
        )
    }
}
