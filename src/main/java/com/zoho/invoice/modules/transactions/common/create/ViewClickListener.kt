/*
 * View click listener that dispatches on kind. A kind of 0 calls a BaseTransactionsFragment's
 * showAddLineItemMenu with the clicked view and true. Any other value calls
 * setProgressVisible2(false) on a DetailsFragment.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

class ViewClickListener(private val target: BaseFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as BaseTransactionsFragment
                // The clicked view must be non-null on this path.
                fragment.showAddLineItemMenu(v!!, true)
            }
            else -> {
                val fragment = target as DetailsFragment
                fragment.setProgressVisible2(false)
            }
        }
    }
}
