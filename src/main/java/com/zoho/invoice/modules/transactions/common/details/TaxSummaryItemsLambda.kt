package com.zoho.invoice.modules.transactions.common.details

import app.product.address.AddressDataModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.invoice.model.transaction.TaxSummaryDetails

// kind 0 fills the tax summary list, any other kind maps an index to an address label
class TaxSummaryItemsLambda(val items: List<Any?>, val kind:Int):(Any?)-> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(kind){
            0 -> {
                p1 as LazyListScope
                // Each row is drawn from the whole list (its item, and a divider unless it is the
                // last); every row shares one content type so Compose can reuse them.
                p1.items(items.size, itemContent = { index ->
                    TaxSummaryItemContent(items as List<TaxSummaryDetails>, items).invoke(this, index, currentComposer, 0)
                }, contentType = { index ->
                    "TaxSummaryItem"
                })
                // The 50dp spacer after the last row keeps it from sitting at the very bottom
                // edge.
                p1.item {
                    Spacer(modifier = Modifier.height(50.dp))
                }
            }
            else ->{
                (items[p1 as Int] as AddressDataModel).displayValue() ?: ""
            }
        }

    }
}
