package com.stripe.android.uicore.text

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel
import java.util.Locale

/**
 * Date-set listener chosen by [kind]. Kind 1 gives the picked date (yyyy-MM-dd) to the exchange rate
 * form of the currency [argument]. No other kind is built.
 */
class ExchangeRateDateSetListener(private val kind: Int, private val target: Any, private val argument: Any?) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        when (kind) {
            1 -> (target as ExchangeRateCreationViewModel).onDateSelected(
                String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth),
                argument as String?,
            )
        }
    }
}
