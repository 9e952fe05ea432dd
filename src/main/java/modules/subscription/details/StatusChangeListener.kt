/*
 * On a dialog click, notifies the presenter's view and sends request 420 with the subscription's
 * entity id and entity type.
 */
package modules.subscription.details

import android.content.DialogInterface

import com.zoho.invoice.util.APIUtil
import com.zoho.finance.clientapi.core.ApiRequestHelper

class StatusChangeListener(val fragment: SubscriptionDetailsFragment) : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // If the view is null the notification is skipped, but the request below is still sent.
        fragment.presenter.mView?.onSelection(3, null)
        val params = hashMapOf<String, String>()
        params["entity_id"] = fragment.presenter.getEntityId()
        params["entity"] = "subscription"

        ApiRequestHelper.sendRequest(fragment.presenter.mAPIRequestController, 420, fragment.presenter.getEntityId(), "", dataHash = params, module = APIUtil.getApiPathForModule("subscription"))
    }
}
