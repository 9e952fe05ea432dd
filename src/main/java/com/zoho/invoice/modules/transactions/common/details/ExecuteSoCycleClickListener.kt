package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.invoice.util.APIUtil

/**
 * Confirm of "execute the sales order cycle": kind 0 sends the status action for the
 * [DetailsFragment] in [target] and shows the loader until the record comes back.
 */
class ExecuteSoCycleClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> with((target as DetailsFragment).mPresenter) {
                mAPIRequestController.sendPOSTRequest(539, entityId, "", action = "execute", dataHash = hashMapOf("action" to "execute_sales_order_cycle"),
                    module = APIUtil.getApiPathForModule(module))
                mView?.updateButtons(true, true)
            }
        }
    }
}
