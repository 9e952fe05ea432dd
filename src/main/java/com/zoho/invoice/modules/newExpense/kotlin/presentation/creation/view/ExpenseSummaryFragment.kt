/*
 * Fills the summary layout from the fragment's arguments when its view is created. Each tax in the
 * calculation that is not flagged deleted becomes one inflated label-and-amount row, and the total
 * goes in its own text view. Every amount is formatted with the same currency string and price
 * precision.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.calculation.ExpenseCalculationResult
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

/**
 * The expense's amount summary sheet (the form's total row opens it): one row per tax of the
 * calculation's breakdown and the total, in the expense's currency ("currency", "calcResult").
 */
class ExpenseSummaryFragment : ExpenseSummaryFragmentBase() {

    /**
     * The root is inflated without being attached, because the fragment manager adds the returned
     * view to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.expense_summary_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currency = arguments?.getString("currency")
        @Suppress("DEPRECATION")
        val result = arguments?.getSerializable("calcResult") as? ExpenseCalculationResult ?: ExpenseCalculationResult()
        // The price precision, read from the host activity's "ServicePrefs" file, sets the
        // decimals for every amount on the sheet.
        val decimals = PreferenceUtil.getPricePrecision(mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE))
        val taxRows = view.findViewById<LinearLayout>(R.id.expense_summary_tax_rows)
        // Rows follow the iteration order of the breakdown map's values. An empty breakdown adds
        // no rows, so only the total is filled.
        result.taxBreakdown.values.filter { !it.isDeleted }.forEach { tax ->
            val row = layoutInflater.inflate(R.layout.expense_summary_row, taxRows, false)
            // The formatted tax name wins. Without it the raw name is shown, and the label is
            // empty when both are null.
            row.findViewById<TextView>(R.id.expense_summary_label).text = tax.taxNameFormatted ?: tax.taxName.orEmpty()
            row.findViewById<TextView>(R.id.expense_summary_value).text = InvoiceUtil.formatAmount(currency, decimals, tax.taxAmount)
            taxRows.addView(row)
        }
        view.findViewById<TextView>(R.id.expense_summary_total).text = InvoiceUtil.formatAmount(currency, decimals, result.totalAmount)
    }
}
