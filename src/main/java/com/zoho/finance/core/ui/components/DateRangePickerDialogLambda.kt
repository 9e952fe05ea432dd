package com.zoho.finance.core.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs the date range picker dialog when its scope is recomposed
class DateRangePickerDialogLambda(
    val onDismiss: () -> Unit,
    val onDateRangeSelected: (Pair<Long?, Long?>) -> Unit,
    val startMillis: Long?,
    val endMillis: Long?,
    val changed: Int
) : (Composer, Int) -> Unit {

    /**
     * The force argument is ignored; the stored flags describe the original call.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Setting bit 1 forces the restarted dialog to recompose, so a null start or end date is
        // passed through again as given.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        DateRangePickerDialog(onDismiss, onDateRangeSelected, startMillis, endMillis, composer, updateChangedFlags)
    }
}
