/*
 * Installs tap detection inside a pointer input block and sends each tap to a
 * CentralBankLinkTapHandler built from the same context, layout state and annotated text.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

class CentralBankTapGestureHandler(
    private val context: Context,
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val centralBankText: AnnotatedString
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The layout state is read on each tap rather than here, so a layout stored after this
        // point is still used.
        detectTapGestures(
            onTap = CentralBankLinkTapHandler(
                context = context,
                layoutResult = layoutResult,
                centralBankText = centralBankText
            )
        )
    }
}
