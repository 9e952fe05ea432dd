/*
 * Scroll listener that makes the transaction fragment recompute its overlay visibility on every
 * scroll change, ignoring the scroll offsets.
 */
package com.zoho.invoice.modules.transactions.common.create

import androidx.core.widget.NestedScrollView

class FragmentScrollListener(val fragment: BaseTransactionsFragment) :
    NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.updateOverlayVisibility()
    }
}
