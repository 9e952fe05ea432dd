package com.zoho.finance.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Re-runs the single date picker dialog when its scope is recomposed
class SingleDatePickerDialogLambda(
    val onDateSelected: (Long?) -> Unit,
    val onDismiss: () -> Unit,
    val selectedDateMillis: Long?,
    val changed: Int
) : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = {
        SingleDatePickerDialog(onDateSelected, onDismiss, selectedDateMillis)
    }

    /**
     * The force argument is ignored; the dialog is drawn again with the captured arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // A composable lambda is compiled to a (Composer, Int) function
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
