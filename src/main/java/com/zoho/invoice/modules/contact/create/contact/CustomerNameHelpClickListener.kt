/*
 * Shows a help dialog about the display name field. The wording names a customer or a vendor,
 * depending on what the presenter says the form is creating.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

class CustomerNameHelpClickListener(private val fragment: ContactCreateFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val customerOrVendor = if (fragment.mPresenter.isCustomer()) {
            fragment.getString(R.string.zb_customer)
        } else {
            fragment.getString(R.string.zb_vendor)
        }
        // The chosen label fills the help text's single format argument.
        val str = fragment.getString(R.string.zb_customer_display_name_help_text, customerOrVendor)
        DialogUtils.showMessageDialog(fragment.mActivity, str)
    }
}
