package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import modules.product.details.ProductDetailsFragment
import writeoff.OpeningBalanceWriteOffSheet

/**
 * kind selects the branch and fixes the type target must have: 2 the organization creation screen
 * (retry after a network failure), 3 the product details screen (its add button creates a plan,
 * an addon or a coupon, by the tab shown), any other kind the write-off sheet (closes it).
 */
class FragmentClickListener3(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                val fragment = target as CreateOrganizationFragment
                // Still offline: the retry screen stays.
                if (InvoiceUtil.isNetworkConnected(fragment.mActivity)) {
                    fragment.setNetworkIssueVisible(false)
                    fragment.presenter.fetchOrgDetails()
                }
            }
            3 -> {
                val fragment = target as ProductDetailsFragment
                // Tabs 0, 1 and 2 list plans, addons and coupons (ProductDetailsPageChangeListener).
                when (fragment.binding?.transactionsViewpager?.currentItem) {
                    0 -> fragment.openCreatePlan()
                    1 -> fragment.openCreateAddon()
                    2 -> fragment.openCreateCoupon()
                }
            }
            else -> (target as OpeningBalanceWriteOffSheet).dismiss()
        }
    }
}
