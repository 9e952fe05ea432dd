/*
 * Dialog button listener that ignores which button fired and dispatches on the action code fixed
 * at construction, casting host to each branch's fragment type. Code 0 runs the contact-create
 * dialog action and code 1 confirms the add-line-item screen. Code 2 sends a tax-exemption request
 * and shows progress. Any other code finishes the payment-link fragment's activity.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.content.DialogInterface

import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import app.common2.CreatePaymentLinkFragment
import taxexemption.ProgressBarView
import taxexemption.TaxExemptionFragment

class DialogActionClickListener(val host: BaseFragment, val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                val b = host as ContactCreateFragment
                b.onDialogAction()
                return
            }

            1 -> {
                val b = host as AddLineItemFragment
                b.onConfirmClicked()
                return
            }

            2 -> {
                val b = host as TaxExemptionFragment
                val c = b.mPresenter
                val map = HashMap<String, String>()
                map["entity_id"] = c.entityId
                map["entity"] = "tax_exemption"
                // The entity id is passed both as the request argument and inside the data map,
                // with entity fixed to "tax_exemption", for request code 420 on module
                // "settings/taxexemptions".
                ApiRequestHelper.sendRequest(c.mAPIRequestController, 420, c.entityId, dataHash = map, module = "settings/taxexemptions")
                val mView: ProgressBarView? = c.mView
                // Progress is shown right after the send call; if mView is null, no progress bar
                // appears.
                mView?.showProgressBar(true)
                return
            }

            else -> {
                val b = host as CreatePaymentLinkFragment
                b.mActivity.finish()
                return
            }
        }
    }
}
