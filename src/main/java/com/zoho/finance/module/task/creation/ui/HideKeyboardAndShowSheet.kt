/*
 * Wraps, as a zero-argument function, the steps that open the alert-type options sheet: hide the
 * soft keyboard when a controller is present, clear focus, then request that sheet.
 */
package com.zoho.finance.module.task.creation.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.zoho.finance.module.task.creation.viewmodel.BottomSheetType

class HideKeyboardAndShowSheet(
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val onShowBottomSheet: (BottomSheetType) -> Unit
) : Function0<Unit> {
    override operator fun invoke() {
        keyboardController?.hide()
        focusManager.clearFocus()
        onShowBottomSheet(BottomSheetType.ALERT_TYPE_OPTIONS)
    }
}
