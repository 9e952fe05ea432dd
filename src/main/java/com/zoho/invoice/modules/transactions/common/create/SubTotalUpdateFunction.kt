/*
 * Adapter that recomputes subtotal values for a line item in the fragment's lifecycle scope; the
 * call passes lineItemPosition before subtotalPosition, and nothing runs when there are no line
 * items.
 */
package com.zoho.invoice.modules.transactions.common.create

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SubTotalUpdateFunction(private val fragment: BaseTransactionsFragment) : (Int, Int) -> Unit {

    override fun invoke(subtotalPosition: Int, lineItemPosition: Int) {
        fragment.presenter.details?.line_items?.let {
            fragment.lifecycleScope.launch {
                updateSubTotalValues(lineItemPosition, subtotalPosition, it, fragment)
            }
        }
    }
}
