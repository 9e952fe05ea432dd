/*
 * Runs one click handler for three screens, chosen by the integer mode. Mode 0 returns a cash tax
 * basis from a VatBasisBottomSheet, and mode 1 reloads net revenue for a RevenueChartCard's
 * current filter key with a true flag. Any other mode opens the split payment sheet of a
 * CreateTransactionFragment. The source must match its mode's type, or the cast throws.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import dashboard.chart.RevenueChartCard
import app.listeners2.CreateTransactionFragment

/**
 * Shared click listener; [mode] selects which kind of [source] it acts on.
 */
class TaxBasisSwitchClickListener(
    val source: Any,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // VatBasisBottomSheet: cash basis picked
                val sheet = source as VatBasisBottomSheet
                // The result is posted before dismissing, so a listener registered for this
                // request key receives "cash".
                sheet.setFragmentResult(
                    "tax_basis_type_bottom_sheet",
                    bundleOf("tax_basis_type" to "cash")
                )
                sheet.dismiss()
            }
            1 -> {
                // RevenueChartCard: re-applies the selected filter
                val card = source as RevenueChartCard
                val selectedFilterKey = card.selectedFilterKey
                card.selectedFilterKey = selectedFilterKey
                card.viewModel.getNetRevenue(selectedFilterKey, true)
            }
            else -> {
                val fragment = source as CreateTransactionFragment
                fragment.showSplitPaymentSheet()
            }
        }
    }
}
