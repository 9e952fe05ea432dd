/*
 * Handles save in the exchange-rate dialog. A valid decimal is rounded to six places, wrapped in
 * an ExchangeRate and sent, along with the re-calculate checkbox state, to
 * ExchangeRateDialog.exchangeRateListener, and then the dialog closes. Invalid input shows the
 * error view and keeps the dialog open.
 */
package com.zoho.invoice.handler.dialog

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import java.math.BigDecimal
import java.math.RoundingMode

class ExchangeRateSaveClickListener(
    private val rateField: EditText?,
    private val dialogView: View,
    private val exchangeRateAlertDialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        val rate = rateField?.text.toString()
        if (StringUtils.isValidDecimal(rate, true)) {
            val exchangeRate = ExchangeRate()
            // Rounds HALF_UP at scale 6; for example, 1.2345675 becomes 1.234568 before conversion
            // to double.
            exchangeRate.rate = BigDecimal(rate).setScale(6, RoundingMode.HALF_UP).toDouble()
            ExchangeRateDialog.exchangeRateListener?.onExchangeRateSaved(
                exchangeRate,
                (dialogView.findViewById<View>(R.id.re_calculate_item_rate) as CheckBox).isChecked
            )
            exchangeRateAlertDialog.dismiss()
        } else {
            val errorView = dialogView.findViewById<TextView>(R.id.error_message)
            errorView?.visibility = View.VISIBLE
        }
    }
}
