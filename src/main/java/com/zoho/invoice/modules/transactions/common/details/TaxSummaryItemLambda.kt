package com.zoho.invoice.modules.transactions.common.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.invoice.model.transaction.TaxSummaryDetails

// Recomposes the tax summary item with the captured arguments
class TaxSummaryItemLambda(private val item: TaxSummaryDetails, private val changed: Int) : Function2<Composer, Int, Unit> {
    /**
     * The changed flags are recomputed with bit 1 set on each invocation, so the item is always
     * treated as needing recomposition.
     */
    private val content: @Composable () -> Unit = { TaxSummaryItem(item) }

    // A composable lambda is compiled to a (Composer, Int) function, so it runs with the given composer and flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, int: Int) = (content as (Composer?, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
}
