package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.runtime.Composer

class AmountSummaryRecomposeLambda(
    private val fragment: ProgressInvoiceFragment,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Composes the fragment's amount summary when called as a composable body.
     */
    override fun invoke(p1: Composer?, p2: Int) = with(fragment) {
        showAmountSummary()
    }
}
