/*
 * Click action for the due date field: it hides the soft keyboard if a controller exists, clears
 * focus, then calls onDueDateClick.
 */
package app.ui.compose

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class DueDateClickHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onDueDateClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        focusManager.clearFocus()
        onDueDateClick()
    }
}
