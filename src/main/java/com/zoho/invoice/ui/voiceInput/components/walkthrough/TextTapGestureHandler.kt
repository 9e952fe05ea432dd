/*
 * Hands taps to PrivacyTextClickHandler: invoke runs detectTapGestures with a handler built from
 * the context, the shared layout-result state and the annotated text, and Compose calls invoke
 * inside the pointer-input coroutine of the modifier that installs it.
 */
package com.zoho.invoice.ui.voiceInput.components.walkthrough

import android.content.Context

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

import com.zoho.finance.util.PrivacyTextClickHandler

/**
 * Pointer input handler that turns taps on laid-out text into calls to PrivacyTextClickHandler (opens the tapped URL).
 */
class TextTapGestureHandler(
    private val context: Context,
    private val textLayoutResult: MutableState<TextLayoutResult?>,
    private val text: AnnotatedString
) : PointerInputEventHandler {
    /**
     * detectTapGestures keeps waiting for gestures in a loop, so this call only returns when the
     * pointer-input coroutine is cancelled.
     */
    override suspend fun PointerInputScope.invoke() {
        // The handler receives the MutableState itself, so a layout result stored after this
        // handler is built is still reachable through it.
        detectTapGestures(
            onTap = PrivacyTextClickHandler(
                context,
                textLayoutResult,
                text
            )
        )
    }
}
