package com.zoho.invoice.ui

import android.view.View
import android.widget.AdapterView
import com.zoho.invoice.util.InvoiceDateUtil

/**
 * Choosing the journal's currency: the total's label shows its symbol, and a currency other than the base one asks
 * for the exchange rate of the journal date (fetched as the date listener does).
 */
class CurrencySelectedListener(private val activity: CreateManualJournalsActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        with(activity) {
            val currency = currencies?.getOrNull(position) ?: return
            currencyId = currency.currency_id
            currencyCode = currency.currency_code
            totalLabel?.text = "Total ".plus("(").plus(currency.currency_symbol).plus(")")
            if (currency.currency_code != baseCurrencyCode) {
                exchangeRateLabel?.visibility = View.VISIBLE
                serviceIntent?.let {
                    it.putExtra("entity", 147)
                    it.putExtra("fromDate", InvoiceDateUtil.formatApiDate("$selectedYear-${selectedMonth + 1}-$selectedDay"))
                    it.putExtra("currencyID", currency.currency_id)
                    showAndCloseProgressDialogBox(true)
                    startService(it)
                }
            } else {
                exchangeRateLabel?.visibility = View.GONE
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
