/*
 * For a ListFragment, a click shows a BillingPromotionFragment dialog for the clicked view's tag;
 * for an ExpenseFragment, it opens attachments. Other targets do nothing.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import androidx.core.os.bundleOf
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import app.billing.promotion.BillingPromotionFragment

class ListTagClickListener<T>(private val target: T) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (target) {
            is ListFragment -> {
                // A null view or tag leaves a null "module" value in the bundle.
                val bundle = bundleOf("module" to v?.tag?.toString())
                BillingPromotionFragment().apply {
                    arguments = bundle
                    show(target.childFragmentManager, "")
                }
            }
            is ExpenseFragment -> {
                target.onAttachmentClicked()
            }
        }
    }
}
