/*
 * Opens a date picker for the exchange rate form, unless the form is read-only. Each call builds
 * an ExchangeRateDateSetListener bound to the creation view model and the selected date. It then
 * shows a DatePickerDialog that hands the picked date to that listener.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.app.DatePickerDialog
import android.content.Context
import com.stripe.android.uicore.text.ExchangeRateDateSetListener
import com.zoho.invoice.modules.currency.kotlin.viewModel.AddExchangeRateUiState
import com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel
import java.util.Calendar

class DateSelectionHandler(
    private val uiState: AddExchangeRateUiState,
    private val context: Context,
    private val exchangeRateCreationViewModel: ExchangeRateCreationViewModel,
    private val selectedDate: String?
) : () -> Unit {

    override fun invoke() {
        // A read-only state turns the whole call into a no-op, so taps never open the picker.
        if (!uiState.isReadOnly) {
            val onDateSet = ExchangeRateDateSetListener(1, exchangeRateCreationViewModel, selectedDate)
            // The picker opens on today's date
            val calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects.
            DatePickerDialog(
                context,
                onDateSet,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }
}
