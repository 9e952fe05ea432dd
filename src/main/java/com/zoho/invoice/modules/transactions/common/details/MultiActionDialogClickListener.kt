/*
 * Handles a dialog button press in one of three ways chosen by action, casting target to the type
 * each branch needs. 0 posts an undo_shipment_fulfilment action for the presenter's entity, with
 * the text unfulfilled, and then calls updateButtons(true, true) on the view if one is attached. 1
 * finishes the target activity. Any other value appends the zf_empty_plan_code string to the plan
 * purchase handler's log on a new line and sends diagnostics.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.zsm.R
import util.PlanDetailsFragment
import util.PlanPurchaseHandler

// Dialog click handler shared by several screens; action selects the behaviour.
class MultiActionDialogClickListener(private val target: Any, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        when (action) {
            0 -> {
                val fragment = target as DetailsFragment
                val presenter = fragment.mPresenter
                val map = hashMapOf<String, String?>()
                map.put("action", "undo_shipment_fulfilment")
                presenter.getMAPIRequestController()
                    .sendPOSTRequest(
                        539,
                        presenter.entityId,
                        "",
                        null,
                        null,
                        "unfulfilled",
                        map,
                        APIUtil.getApiPathForModule(presenter.module)
                    )
                presenter.getMView()?.updateButtons(true, true)
            }
            1 -> (target as PayViaICICIActivity).finish()
            else -> {
                val fragment = target as PlanDetailsFragment
                val presenter = fragment.presenter
                // With no presenter, nothing is logged or sent; the cast to PlanPurchaseHandler
                // requires the presenter to implement it.
                if (presenter != null) {
                    val message = fragment.mActivity.getString(R.string.zf_empty_plan_code)
                    val handler = presenter as PlanPurchaseHandler
                    handler.log.append("\n").append(message)
                    handler.sendDiagnostics()
                }
            }
        }
    }
}
