/*
 * Lays out the fragment's item-details header above its amount summary in one padded, top-aligned
 * column, exposed as a (Composer, Int) function object. The fragment draws both pieces, and this
 * column only sets their order and spacing.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

class ProgressInvoiceColumnLambda(private val fragment: ProgressInvoiceFragment) : Function2<Composer?, Int, Unit> {
    private val content: @Composable () -> Unit = { with(fragment) {
        // Padding is applied twice, so every edge gets 20dp and the bottom gets another 20dp on
        // top of that.
        Column(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.zb_dimen_20dp))
                .padding(bottom = dimensionResource(R.dimen.zb_dimen_20dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header is emitted first so it sits above the amount rows.
            showItemDetails()
            showAmountSummary()
        }
    } }

    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (Composer, Int) function
    override fun invoke(p1: Composer?, p2: Int) = (content as (Composer?, Int) -> Unit).invoke(p1, p2)
}
