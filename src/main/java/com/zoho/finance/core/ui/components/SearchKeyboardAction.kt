/*
 * Wraps a keyboard action so that firing it first hides the software keyboard, when a controller
 * is present, and then runs onAction.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

private class SearchKeyboardAction(private val keyboardController: SoftwareKeyboardController?,
                           private val onAction: () -> Unit) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        // A null controller skips the hiding step, but onAction still runs.
        keyboardController?.hide()
        onAction.invoke()
    }

}
