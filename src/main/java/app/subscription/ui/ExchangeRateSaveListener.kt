/*
 * Saves the exchange rate typed in the dialog. It recalculates plan prices when that is allowed,
 * then updates the summary label and the edit page's rate. When the default box is ticked, it also
 * stores the rate as the default.
 */
package app.subscription.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.databinding.ExchangeRateBinding
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.zsm.R
import modules.subscription.model.ZSCustomer

class ExchangeRateSaveListener(
    val binding: ExchangeRateBinding,
    val fragment: SelectPlanFragment,
    val customer: ZSCustomer?,
    val exchangeRate: ExchangeRate?,
    val alertDialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(p0: View?) {

        val editText = binding.exRateValue
        val default = binding.defaultExRateCheckBox
        val exRateValue = editText.text?.toString()
        // A number is required only when saving as the default; otherwise any text, even empty, is
        // accepted.
        if (default.isVisible && default.isChecked && exRateValue?.toDoubleOrNull() == null) {
            editText.requestFocus()
            return
        }

        val recalculate = binding.recalculateCheckBox

        // Prices are recalculated unless the recalculate box is shown and unchecked. The edit
        // page's old rate is passed along with the new text before it is overwritten below.
        if (recalculate.isVisible && !recalculate.isChecked) {
            // Do Nothing
        } else {
            fragment.updateCurrencyPrices(fragment.mPstr.editPage?.exchangeRate, exRateValue.toString())
            fragment.updatePlanSummary()
        }

        fragment.exchangeRateBinding?.let {
            it.exchangeRateValue.text = fragment.getString(
                R.string.exchange_rate_value, customer?.currency_code, exRateValue, fragment.mPstr.currencyCode)
        }

        fragment.mPstr.editPage?.exchangeRate = exRateValue

        if (default.isVisible && default.isChecked) {
            exchangeRate?.rate = exRateValue!!.toDouble()
            fragment.mPstr.updateExchangeRate(exchangeRate!!)
        }

        alertDialog.dismiss()
    }


}
