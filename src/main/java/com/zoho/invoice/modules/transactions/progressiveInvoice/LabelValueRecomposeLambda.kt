package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.runtime.Composer

class LabelValueRecomposeLambda(
    private val fragment: ProgressInvoiceFragment,
    private val label: String,
    private val value: String,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Redraws one label/value row with the label and value captured at construction.
     */
    override fun invoke(p1: Composer?, p2: Int) = with(fragment) {
        showLabelValueRow(label = label, value = value)
    }
}
