/*
 * Runs one of three click actions chosen by kind, casting the target to the type that action
 * expects. The actions cancel the profile crop, send a mail request for the contact's W-9 form, or
 * pass a "know more" message to the plan purchase view.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.view.View
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import util.PlanDetailsFragment
import util.PlanPurchaseHandler

/** Kind 0 cancels the profile crop, kind 1 requests the W-9 form mail for the contact, any other kind reports the pricing "know more" button. */
class DialogClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as ProfileCropActivity
                // The crop is closed with a cancelled result, and the original intent is handed
                // back unchanged.
                activity.setResult(Activity.RESULT_CANCELED, activity.intent)
                activity.finish()
            }
            1 -> {
                val fragment = target as ContactOtherDetailsFragment
                val mPresenter = fragment.mPresenter
                val contactId = mPresenter.contactDetails?.contact_id
                // The contact id can be null when no contact details are loaded, and it is placed
                // in the map as it is.
                val params = hashMapOf("entity_ids" to contactId, "action" to "mail", "key" to "w9_form")
                val map = HashMap<String, Any>()
                // The request parameters are nested under "form_data" in the data hash sent with
                // the request.
                map["form_data"] = params
                ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController, 77, dataHash = map)
                mPresenter.mView?.setCommentsEnabled(true)
            }
            else -> {
                val fragment = target as PlanDetailsFragment
                val listener = fragment.presenter
                // A null presenter makes this a no-op, and a presenter that is not a
                // PlanPurchaseHandler throws on the cast.
                if (listener != null) {
                    (listener as PlanPurchaseHandler).view.onMessage("pricing_screen_know_more_button")
                }
            }
        }
    }
}
