/*
 * Type 0 reloads the host as a list fragment; any other type opens the share link dialog on a
 * subscription item details activity, so host must match that class.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import modules.product.details.SubscriptionItemDetailsActivity

class ListClickListener(val host: Any, val type: Int) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (type) {
            0 -> {
                (host as ListFragment).reloadList()
            }
            else -> {
                (host as SubscriptionItemDetailsActivity).showShareLinkDialog()
            }
        }
    }

}
