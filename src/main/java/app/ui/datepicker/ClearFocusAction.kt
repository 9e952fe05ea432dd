/*
 * Dismisses input before a dropdown interaction: hides the software keyboard if one is present,
 * clears focus, then calls onDropdownClick on the shared dropdown state.
 */
package app.ui.datepicker

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusAction(private val keyboardController: SoftwareKeyboardController?, private val focusManager: FocusManager, private val customFieldDropDownState: CustomFieldDropDownState) : Function0<Unit> {
	override fun invoke() {
		keyboardController?.hide()
		focusManager.clearFocus()
		customFieldDropDownState.onDropdownClick()
	}
}
