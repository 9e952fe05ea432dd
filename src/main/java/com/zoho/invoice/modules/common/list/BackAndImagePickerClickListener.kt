/*
 * Routes a click to one of three fragment actions by clickType: 0 goes back on a ListFragment, 1
 * opens a formatted help link in the browser, and any other value opens an image picker.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import orgaddress.OrgAddressFragment

/**
 * The fragment must be of the class that clickType's branch casts to, or the click throws
 * ClassCastException.
 */
internal class BackAndImagePickerClickListener(private val clickType: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> (fragment as ListFragment).handleBackPressed()
            1 -> {
                InvoiceUtil.openUrlInBrowser((fragment as OtherDetailsFragment).mActivity, fragment.getString(R.string.zb_amazon_pii_help_doc_link, CompanyUtil.getDomain(), "subscriptions"))
            }
            else -> {
                (fragment as OrgAddressFragment).openImagePicker()
            }
        }
    }
}
