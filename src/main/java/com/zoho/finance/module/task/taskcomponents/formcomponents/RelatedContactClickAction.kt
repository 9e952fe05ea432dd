/*
 * Click handler for the related-contact field. Only when enabled, it hides the software keyboard
 * if one is given, clears focus and then calls onRelatedContactClick. When disabled, it does
 * nothing.
 */
package com.zoho.finance.module.task.taskcomponents.formcomponents

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class RelatedContactClickAction(
    private val enabled: Boolean,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onRelatedContactClick: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        if (enabled) {
            keyboardController?.hide()
            focusManager.clearFocus()
            onRelatedContactClick()
        }
    }
}
