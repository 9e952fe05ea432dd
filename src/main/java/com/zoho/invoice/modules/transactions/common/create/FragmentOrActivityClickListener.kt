/*
 * Click listener whose action depends on kind. A kind of 0 treats target as a
 * BaseTransactionsFragment and opens its tax override sheet. Any other value treats target as a
 * PaymentLinkDetailsFragment and finishes its host activity.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import com.zoho.invoice.base.BaseFragment
import paymentlinks.PaymentLinkDetailsFragment

class FragmentOrActivityClickListener(
    private val target: BaseFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Target must really be a BaseTransactionsFragment when kind is 0, or this cast
                // throws.
                val fragment = target as BaseTransactionsFragment
                fragment.showTaxOverrideSheet()
            }
            else -> {
                val fragment = target as PaymentLinkDetailsFragment
                fragment.mActivity.finish()
            }
        }
    }
}
