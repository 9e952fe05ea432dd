/*
 * Handles the keyboard's Done action on a line item header field by running the fragment's item
 * selection for that line item and binding.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zoho.invoice.model.items.LineItem
import app.databinding.LineItemHeaderBinding

class LineItemEditorActionListener(
    private val lineItem: LineItem,
    private val fragment: BaseTransactionsFragment,
    private val itemBinding: LineItemHeaderBinding
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The listener consumes only Done while the fragment is resumed; any other action returns
        // false, so default editor handling still runs.
        return if (actionId == EditorInfo.IME_ACTION_DONE && fragment.isResumed) {
            BaseTransactionsFragment.handleItemSelection(lineItem, fragment, itemBinding)
            true
        } else false
    }
}
