/*
 * Type 0 sends the user to the free plan with the reason "api_failure". Any other type treats the
 * target as an item details screen: it sends request 420 for its presenter's entity, with the
 * entity id and type as params and the module path for that type, then shows the progress bar.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.TrialDialogs

/**
 * Dialog button listener shared by several screens. The action type tells
 * what [target] is and what happens on click.
 */
class DialogActionListener(private val target: Any, private val actionType: Int) : DialogInterface.OnClickListener {

    override fun onClick(d: DialogInterface, which: Int) {
        when (actionType) {
            TYPE_FREE_PLAN_UPGRADE -> TrialDialogs.moveToFreePlan(target as Context, "api_failure")
            else -> {
                // A target that is not an ItemDetailsFragment makes this cast throw for any
                // non-zero type.
                val presenter = (target as ItemDetailsFragment).mItemDetailsPresenter
                val params = HashMap<String, Any?>()
                params["entity_id"] = presenter.entityId
                params["entity"] = presenter.entityType
                presenter.mAPIRequestController.sendRequest(420, presenter.entityId, dataHash = params, module = APIUtil.getApiPathForModule(presenter.entityType))
                presenter.mView?.showProgressBar(true, true)
            }
        }
    }

    companion object {
        private const val TYPE_FREE_PLAN_UPGRADE = 0
    }
}
