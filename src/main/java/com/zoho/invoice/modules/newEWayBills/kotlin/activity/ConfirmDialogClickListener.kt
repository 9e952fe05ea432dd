/*
 * Dialog button handler whose action code picks both the target's type and the effect: 0 finishes
 * the e-way bill activity, 1 resends a payment request, and any other value creates a contact.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import android.content.DialogInterface
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import org.json.JSONObject
import app.subscription.ui.SelectCustomerFragment

/**
 * The target is cast according to action, so pairing an action with the wrong target type throws
 * ClassCastException.
 */
class ConfirmDialogClickListener(private val target: Any, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> (target as CreateEWayBillActivity).finish()
            1 -> {
                val presenter = (target as PaymentsDetailsFragment).mPresenter
                // Request 493 is sent with the presenter's entity id under the customerpayments
                // module, and a progress dialog is shown while it runs.
                presenter.mAPIRequestController.sendRequest(493, presenter.entityId, module = "customerpayments")
                presenter.mView?.showProgressDialog(true, true)
            }
            else -> (target as SelectCustomerFragment).presenter.createContactFromJson(JSONObject(mapOf("vat_treatment" to "non_eu")).toString())
        }
    }
}
