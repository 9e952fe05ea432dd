/*
 * Dialog button handler for fulfilment, chosen by type. Type 0 posts a mark_shipment_as_fulfilled
 * action for the DetailsFragment's entity and updates the buttons at once. Any other type copies
 * the plan URL of a SubscriptionItemDetailsActivity to the clipboard and cancels the dialog.
 * Target must match the class cast in the chosen branch.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import com.zoho.invoice.util.APIUtil
import com.zoho.zsm.R
import java.util.HashMap
import modules.product.details.SubscriptionItemDetailsActivity

class FulfilmentDialogClickListener(val target: Any, val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when(type){
            0 -> {
                val fragment = (target as DetailsFragment)
                val param = HashMap<String, String>()
                param["action"] = "mark_shipment_as_fulfilled"
                with(fragment.mPresenter){
                    // Uses the same request code and module-derived path as the cancel action in
                    // DetailsDialogClickListener. Only the action string and the body differ.
                    mapiRequestController.sendPOSTRequest(
                        539 , entityId ,
                        action = "fulfilled" ,
                        dataHash = param ,
                        module = APIUtil.getApiPathForModule(module)
                    )
                    // Buttons are updated immediately after the request is sent, before any reply.
                    mView?.updateButtons(true , true)
                }
            }
            else -> {
                val subscriptionItemDetailsActivity = target as SubscriptionItemDetailsActivity
                with(subscriptionItemDetailsActivity){
                    // The copy and the toast happen only when both the plan and its url are
                    // non-null. Otherwise nothing is copied and no toast shows.
                    mPstr.plan?.let {plan ->
                        plan.url?.let { linkToCopy ->
                            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // The clip has no label, only the link text.
                            val clip = ClipData.newPlainText(null, linkToCopy)
                            clipboard.setPrimaryClip(clip)
                            Toast.makeText(subscriptionItemDetailsActivity, R.string.plan_link_copied_message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                // The dialog is cancelled whether or not a link was copied.
                di.cancel()
            }
        }
    }
}
