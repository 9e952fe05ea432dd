/*
 * Opens a help page in the browser when a dialog button is pressed, building the URL from a string
 * resource filled with the company domain and "subscriptions".
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

class AmazonPiiHelpClickListener(private val fragment: OtherDetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        InvoiceUtil.openUrlInBrowser(fragment.mActivity, fragment.getString(R.string.zb_amazon_pii_help_doc_link, CompanyUtil.getDomain(), "subscriptions"))
    }
}
