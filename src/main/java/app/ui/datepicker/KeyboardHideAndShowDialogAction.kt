/*
 * Hides the soft keyboard, clears focus, then opens the date picker by setting its flag; a null
 * keyboard controller skips only the hide.
 */
package app.ui.datepicker

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardHideAndShowDialogAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val showDatePickerDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        focusManager.clearFocus()
        showDatePickerDialog.value = true
    }
}
