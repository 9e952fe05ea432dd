package com.zoho.invoice.modules.transactions.common.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.invoice.model.transaction.TaxSummaryDetails

// Recomposes the tax summary item with the captured arguments
class TaxSummaryItemLambda(private val item: TaxSummaryDetails, private val changed: Int) : Function2<Composer, Int, Unit> {
    /**
     * The changed flags are recomputed with bit 1 set on each invocation, so the item is always
     * treated as needing recomposition.
     */
    override fun invoke(composer: Composer, int: Int) {
        TaxSummaryComposables.TaxSummaryItem(item, composer, updateChangedFlags(changed or 1))
    }
}
