/*
 * Click listener for import actions. viewType 0 opens an item-import help page and logs a
 * user_onboarding analytics event; any other value opens the import screen of an
 * ItemCreateFragment.
 */
package com.zoho.invoice.modules.item.details

import android.view.View
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.util.InvoiceUtil

class ItemDetailsImportListener(private val parentFragment: BaseFragment, private val viewType: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (viewType) {
            0 -> {
                // The help path is chosen by comparing package-name strings, and the first path
                // belongs to the com.zoho.zsm package.
                val importHelpDocUrl = if ("com.zoho.zsm" == "com.zoho.zsm")
                    "products/items/#import-items" else "items/items-overview.html#import-items"
                InvoiceUtil.openHelpPage(parentFragment.mActivity, importHelpDocUrl)
                AnalyticsTracker.trackEvent("item_import_help_doc", "user_onboarding")
            }
            else -> (parentFragment as ItemCreateFragment).openImportScreen()
        }
    }
}
