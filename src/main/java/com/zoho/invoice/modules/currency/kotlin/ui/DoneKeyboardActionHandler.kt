/*
 * Keyboard-action callback that hands control to Compose's built-in handling for the Done action.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction

/**
 * Runs the default keyboard action for [ImeAction.Done].
 */
class DoneKeyboardActionHandler: (KeyboardActionScope) -> Unit {
    override fun invoke(
        scope: KeyboardActionScope
    ) {
        // Done is passed explicitly, so the Done default runs whichever IME key triggered this
        // callback.
        scope.defaultKeyboardAction(ImeAction.Done)
    }
}
