/*
 * Dispatches a click to an action on the screen passed in, picked by kind: list action button,
 * profile save, organization data retry, per-tab product action, expense demo-org check or bottom
 * sheet dismissal. The target is cast at click time, so kind and target type must agree.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import android.widget.Toast
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import com.zoho.zsm.R
import modules.product.details.ProductDetailsFragment
import app.expense.view.ExpenseActivityResumeCallback
import bottomsheet.ListBottomSheetDialog

class ContactAddressScreen(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as ListFragment).onActionButtonClick()
            1 -> (target as OrganizationProfileFragment).saveProfile()
            2 -> {
                val fragment = target as CreateOrganizationFragment
                // The error layout is hidden and data refetched only when a connection exists;
                // otherwise a short toast appears and the error layout stays as it was.
                if (InvoiceUtil.isNetworkAvailable(fragment.mActivity.applicationContext)) {
                    fragment.showNetworkErrorLayout(false)
                    fragment.mPresenter.fetchData()
                } else {
                    Toast.makeText(
                        fragment.mActivity,
                        fragment.getString(R.string.zohoinvoice_android_common_networkErrorTitle),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            3 -> {
                // A missing binding or view pager falls back to tab 0, and a tab index above 2
                // does nothing.
                val fragment = target as ProductDetailsFragment
                // Action depends on the currently selected tab
                when (fragment.binding?.viewPager?.currentItem ?: 0) {
                    0 -> fragment.onFirstTabAction()
                    1 -> fragment.onSecondTabAction()
                    2 -> fragment.onThirdTabAction()
                }
            }
            4 -> (target as ExpenseActivity).checkForDemoOrgAndProceed(true, ExpenseActivityResumeCallback())
            else -> (target as ListBottomSheetDialog).dismiss()
        }
    }
}
