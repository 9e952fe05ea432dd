/*
 * Adapts two callbacks into one two-string function: calling it passes both strings to
 * onAlertTypeChange, then requests the SET_REMINDER bottom sheet.
 */
package com.zoho.finance.module.task.creation.ui

import com.zoho.finance.module.task.creation.viewmodel.BottomSheetType

class BottomSheetLauncher(
    val onAlertTypeChange: (String, String) -> Unit,
    val onShowBottomSheet: (BottomSheetType) -> Unit
) : (String, String) -> Unit {

    override operator fun invoke(value1: String, value2: String) {
        onAlertTypeChange.invoke(value1, value2)
        onShowBottomSheet.invoke(BottomSheetType.SET_REMINDER)
    }
}
