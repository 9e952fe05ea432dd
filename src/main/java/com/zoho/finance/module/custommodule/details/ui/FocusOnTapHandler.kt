/*
 * Pointer-input handler that requests focus from the held FocusRequester on each tap;
 * detectTapGestures keeps suspending and handles taps repeatedly until the pointer input scope is
 * cancelled.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class FocusOnTapHandler : PointerInputEventHandler {
    private val focusRequester: FocusRequester

    constructor(focusRequester: FocusRequester) {
        this.focusRequester = focusRequester
    }

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { focusRequester.requestFocus() })
    }
}
