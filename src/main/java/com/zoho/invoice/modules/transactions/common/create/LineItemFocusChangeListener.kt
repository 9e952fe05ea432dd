/*
 * When a line item field loses focus while the fragment is resumed, posts a runnable to the view's
 * queue, so the work runs after this callback returns.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import com.zoho.invoice.model.items.LineItem
import app.databinding.LineItemHeaderBinding

class LineItemFocusChangeListener(
    private val lineItem: LineItem,
    private val fragment: BaseTransactionsFragment,
    private val itemBinding: LineItemHeaderBinding
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus && fragment.isResumed) v.post(ViewAttachedRunnable(v, lineItem, fragment, itemBinding))
    }
}
