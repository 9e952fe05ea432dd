/*
 * Keyboard action handler that optionally clears focus, then always runs the supplied done
 * callback; the scope argument is ignored.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class BaseListBottomSheetFragment(
    val clearFocusOnDone: Boolean,
    val focusManager: FocusManager,
    val onDone: () -> Unit
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(p1: KeyboardActionScope) {
        // Focus is cleared first, so onDone runs after focus has been released.
        if (clearFocusOnDone) focusManager.clearFocus()
        onDone()
    }
}
