/*
 * A pointer-input handler that turns each tap into a direction. Taps on the right half of the
 * measured maximum width ask to move forward, and taps on the left half ask to move back.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Constraints

class TapToMoveNextHandler(
    private val constraints: Constraints,
    private val onMoveNext: (Boolean) -> Unit,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { offset ->
                // A tap on the right half reports true, on the left half false.
                if (offset.x < constraints.maxWidth / 2) {
                    onMoveNext(false)
                } else {
                    onMoveNext(true)
                }
            }
        )
    }
}
