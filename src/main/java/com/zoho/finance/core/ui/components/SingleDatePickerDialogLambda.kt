package com.zoho.finance.core.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs the single date picker dialog when its scope is recomposed
class SingleDatePickerDialogLambda(
    val onDateSelected: (Long?) -> Unit,
    val onDismiss: () -> Unit,
    val selectedDateMillis: Long?,
    val changed: Int
) : (Composer, Int) -> Unit {

    /**
     * The force argument is ignored. The stored flags are always used, so every re-run sees the
     * same parameter state.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Setting bit 1 forces the restarted call to recompose rather than skip.
        // updateChangedFlags then adapts the stored flags for the new call.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        SingleDatePickerDialog(onDateSelected, onDismiss, selectedDateMillis, composer, updateChangedFlags)
    }
}
