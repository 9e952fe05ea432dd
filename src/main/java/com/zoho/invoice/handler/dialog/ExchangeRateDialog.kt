/*
 * Builds and shows a dialog for editing an exchange rate, labelled as one unit of the given
 * currency against the stored base currency. ExchangeRateSaveClickListener checks the entered
 * value and reports it through the shared exchangeRateListener, so a caller must set that listener
 * before the user taps save. Cancel dismisses the dialog through DialogActionClickListener with
 * action 0.
 */
package com.zoho.invoice.handler.dialog

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

object ExchangeRateDialog {

    interface ExchangeRateListener {
        fun onExchangeRateSaved(exchangeRate: ExchangeRate, reCalculate: Boolean)
    }

    /**
     * Held on the singleton, so it stays set across dialogs until it is replaced; only the latest
     * assigned listener is notified.
     */
    var exchangeRateListener: ExchangeRateListener? = null

    fun showExchangeRateDialog(activity: BaseActivity, exchangeRate: String, currencyCode: String?, showReCalculate: Boolean) {
        val dialogView = activity.layoutInflater.inflate(R.layout.transaction_exchange_rate_edit_layout, null)
        val rateField = dialogView.findViewById<EditText>(R.id.exchange_rate)
        // For example, currency EUR gives the label 1 EUR =, with the base currency shown beside
        // the rate field.
        val exchangeRateCurrencyCode = "1 $currencyCode ="
        val exchangeRateCurrencyField = dialogView.findViewById<TextView>(R.id.exchange_rate_currency)
        exchangeRateCurrencyField?.text = exchangeRateCurrencyCode
        val baseCurrencyField = dialogView.findViewById<TextView>(R.id.base_currency)
        baseCurrencyField?.text = PreferenceUtil.getBaseCurrency(activity)
        val reCalculateField = dialogView.findViewById<CheckBox>(R.id.re_calculate_item_rate)
        // When showReCalculate is false the checkbox is hidden, not removed, and the save handler
        // still reads its checked state.
        reCalculateField?.visibility = if (showReCalculate) View.VISIBLE else View.GONE

        // Only a valid decimal is prefilled, with the cursor placed after it; anything else starts
        // blank.
        if (StringUtils.isValidDecimal(exchangeRate, true)) {
            rateField?.setText(exchangeRate)
            rateField?.setSelection(exchangeRate.length)
        } else {
            rateField?.setText("")
        }
        val alerttitle = TextView(activity)
        alerttitle.setText(R.string.zb_edit_exchange_rate)
        alerttitle.setTextColor(ContextCompat.getColor(activity, R.color.zf_dark_gray))
        alerttitle.textSize = 18f
        val padding = CompanyUtil.dpToPx(20f)
        alerttitle.setPadding(padding, padding, 0, 0)
        val builder = AlertDialog.Builder(activity)
        builder.setView(dialogView)
        val exchangeRateAlertDialog = builder.create()
        exchangeRateAlertDialog.setCustomTitle(alerttitle)
        // Taps outside the dialog do not dismiss it.
        exchangeRateAlertDialog.setCanceledOnTouchOutside(false)
        exchangeRateAlertDialog.show()

        val saveView = dialogView.findViewById<TextView>(R.id.save)
        saveView?.setOnClickListener(ExchangeRateSaveClickListener(rateField, dialogView, exchangeRateAlertDialog))

        val cancelView = dialogView.findViewById<TextView>(R.id.cancel)
        cancelView?.setOnClickListener(DialogActionClickListener(exchangeRateAlertDialog, 0))
    }
}
