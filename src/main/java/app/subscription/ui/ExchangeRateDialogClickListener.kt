/*
 * Applies the rate typed in an exchange-rate dialog. It may reprice the currency amounts, then
 * shows the rate in the fragment's exchange-rate label, stores it on the edit page and closes the
 * dialog.
 */
package app.subscription.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.databinding.ExchangeRateBinding
import com.zoho.zsm.R
import modules.subscription.create.EditSubscriptionFragment
import modules.subscription.model.ZSCustomer

class ExchangeRateDialogClickListener(val dialogBinding: ExchangeRateBinding,
                                      val fragment: EditSubscriptionFragment,
                                      val currencyId: String?,
                                      val customer: ZSCustomer?, val alertDialog: AlertDialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val rate = dialogBinding.exRateValue.text.toString()
        val checkBox = dialogBinding.recalculateCheckBox
        // Prices are recalculated when the checkbox is hidden, or when it is shown and checked. A
        // shown but unchecked box keeps the rate without repricing.
        if (checkBox.visibility != View.VISIBLE || checkBox.isChecked) {
            fragment.updateCurrencyPrices(currencyId, rate)
        }
        val bdg = fragment.exchangeRateBinding
        bdg?.exchangeRateValue?.text =
            fragment.getString(R.string.exchange_rate_value,
                customer?.currency_code,
                rate,
                fragment.editState.currencyCode)
        fragment.editState.editPage?.exchangeRate = rate
        alertDialog.dismiss()
    }

}
