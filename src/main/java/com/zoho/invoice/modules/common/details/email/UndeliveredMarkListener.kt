/*
 * Handles a dialog button press, with the action chosen by the type code. Code 0 passes the dialog
 * and the pressed button to EmailTransactionActivity's exit-confirmation handler. Any other code
 * marks a DetailsFragment's entity as undelivered by posting an action body to the API path of the
 * presenter's module.
 */
package com.zoho.invoice.modules.common.details.email

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.APIUtil

class UndeliveredMarkListener(val target: Any, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(type) {
            0 -> {
                val he = target as EmailTransactionActivity
                EmailTransactionActivity.onExitConfirmed(he, dialog, which)
            }
            else -> {
                val df = target as DetailsFragment
                val presenter = df.mPresenter
                val bodyJsonObject = HashMap<String, String>()
                // The body carries only the action name; the entity id goes in as a separate
                // argument to the request.
                bodyJsonObject["action"] = "mark_as_undelivered"
                // 280 is the mask of the arguments left at their defaults
                ApiRequestHelper.sendPostRequest(presenter.getMAPIRequestController(), 539, presenter.entityId, "", null, null, "undelivered", bodyJsonObject, APIUtil.getApiPathForModule(presenter.module), 280)
                // Buttons are refreshed as soon as the request is sent, without waiting for its
                // response.
                presenter.getMView()?.updateButtons(true, true)
            }
        }
    }
}
