package com.zoho.finance.module.task.creation.ui

import com.stripe.android.paymentelement.embedded.content.i_2
import com.zoho.finance.module.task.creation.viewmodel.BottomSheetType

/**
 * Forwards the two chosen values to onAlertTypeChange, then asks for the set-reminder bottom
 * sheet.
 */
class BottomSheetLauncher(
    val onAlertTypeChange: ReminderToggleAction,
    val onShowBottomSheet: i_2
) : (String, String) -> Unit {

    override operator fun invoke(value1: String, value2: String) {
        onAlertTypeChange.invoke(value1, value2)
        // Runs after the alert type has been applied, so the sheet reopens with the updated
        // selection.
        onShowBottomSheet.invoke(BottomSheetType.SET_REMINDER)
    }
}
