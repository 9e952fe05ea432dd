package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.runtime.Composer

class ItemDetailsRecomposeLambda(
    private val fragment: ProgressInvoiceFragment,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Composes the fragment's item-details header when called as a composable body.
     */
    override fun invoke(p1: Composer?, p2: Int) = with(fragment) {
        showItemDetails()
    }
}
