/*
 * Handles a dialog button click in one of two ways, chosen by actionType. With 0, target is cast
 * to DetailsFragment and a request is sent for the presenter's template, marked as needing a
 * signature. With any other value, target is cast to SubscriptionItemDetailsActivity and request
 * 218 is sent for the current plan or addon. Each branch reads its target's presenter, so target
 * must be of the type its actionType expects.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper
import modules.product.details.SubscriptionItemDetailsActivity
import org.json.JSONObject

class ActionTypeClickListener(
    private val target: Any,
    private val actionType: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (actionType) {
            0 -> {
                val fragment = target as DetailsFragment
                val presenter = fragment.mPresenter
                // Nothing is sent and the buttons are not updated when details or its template_id
                // is null.
                val details = presenter.details ?: return
                val templateID = details.template_id ?: return
                val contentValues = HashMap<String, String>()
                // The body goes in the data hash under "json" as a JSON string, for example
                // {"is_signature_required":true}.
                val json = JSONObject()
                json.put("is_signature_required", true)
                contentValues["json"] = json.toString()
                ApiRequestHelper.sendRequest(
                    presenter.mAPIRequestController,
                    564,
                    templateID,
                    dataHash = contentValues
                )
                // The buttons are updated as soon as sendRequest returns, not from the request's
                // response.
                presenter.mView?.updateButtons(true, true)
            }
            else -> {
                val activity = target as SubscriptionItemDetailsActivity
                // The progress dialog is opened before the request, and nothing in this listener
                // closes it.
                activity.showAndCloseProgressDialogBox(true)
                val presenter = activity.mPstr
                // The "plans" module sends plan.code with module "plans". Any other module sends
                // addon.code with module "addons". The chosen entity must be non-null here because
                // of the `!!` operator.
                if (presenter.module == "plans") {
                    val entityId = presenter.plan?.code!!
                    presenter.mView?.onValueChanged(3, null)
                    ApiRequestHelper.sendRequest(
                        presenter.mAPIRequestController,
                        218,
                        entityId,
                        module = "plans"
                    )
                } else {
                    val entityId = presenter.addon?.code!!
                    presenter.mView?.onValueChanged(3, null)
                    ApiRequestHelper.sendRequest(
                        presenter.mAPIRequestController,
                        218,
                        entityId,
                        module = "addons"
                    )
                }
            }
        }
    }
}
