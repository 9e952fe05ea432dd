/*
 * A no-argument action that, in this order, hides the keyboard if a controller exists, clears
 * focus and runs the multi-select state's click handler.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusAction(
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val multiSelectState: CustomFieldMultiSelectState
) : Function0<Unit> {
    override fun invoke() {
        // If the controller is null, hiding is skipped and the remaining steps still run.
        keyboardController?.hide()
        focusManager.clearFocus()
        multiSelectState.onMultiSelectClick.invoke()
    }
}
