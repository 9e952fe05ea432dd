/*
 * Runnable for deferred line-item selection: it passes the line item, fragment and header binding
 * to handleItemSelection only if the view is still attached to a window when it runs, and does
 * nothing otherwise.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import com.zoho.invoice.model.items.LineItem
import app.databinding.LineItemHeaderBinding

class ViewAttachedRunnable(
    private val view: View,
    private val lineItem: LineItem,
    private val fragment: BaseTransactionsFragment,
    private val binding: LineItemHeaderBinding
) : Runnable {

    override fun run() {
        if (view.isAttachedToWindow) {
            BaseTransactionsFragment.handleItemSelection(
                lineItem,
                fragment,
                binding
            )
        }
    }
}
