/*
 * Dispatches a view click on the constructor integer and casts the stored object to the type each
 * case needs. Case 0 toggles the status footer of an OtherDetailsFragment, case 1 returns the
 * edited mileage rate from an EditMileageFragment as a fragment result, and any other value shows
 * a setup-fee info dialog from CreatePlanActivity.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import android.view.View
import com.zoho.invoice.ui.EditMileageFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.zsm.R
import modules.product.create.CreatePlanActivity

class MultiActionClickListener(private val m: Any, private val i: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (i) {
            0 -> {
                val f = m as OtherDetailsFragment
                val footerLayout = f.binding?.statusLayout?.footerLayout
                val statusIcon = f.binding?.statusLayout?.statusIcon
                FabAnimationUtil.toggleExpand(footerLayout, statusIcon, f.mActivity)
            }

            1 -> {
                val d = m as EditMileageFragment
                val result = Bundle().apply {
                    putString("mileage_rate_value_formatted", d.binding?.mileageRateText?.text.toString())
                    // Keeps only digits and dots, so "$1,250.50" becomes "1250.50". The displayed
                    // text is stored separately under the formatted key.
                    putString("mileage_rate_value", d.binding?.mileageRateText?.text.toString().replace("[^0-9.]".toRegex(), ""))
                }
                // The result is set before dismissing, so a listener registered for
                // "edit_mileage_bs_tag" gets both values.
                d.parentFragmentManager.setFragmentResult("edit_mileage_bs_tag", result)
                d.dismiss()
            }

            else -> {
                val a = m as CreatePlanActivity
                DialogUtils.showMessageDialog(a, a.getString(R.string.zsm_setupfee_account_info))
            }
        }
    }
}
