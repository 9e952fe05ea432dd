/*
 * Dialog button handler with two behaviours chosen by type, each casting target to the class it
 * needs. Type 0 asks the DetailsFragment's presenter to mark the entity as cancelled through a
 * POST request and then updates the view's buttons. Any other type shares a plan URL from
 * SubscriptionItemDetailsActivity through the system chooser and then cancels the dialog.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import android.content.Intent
import com.zoho.invoice.util.APIUtil
import com.zoho.zsm.R
import java.util.HashMap
import modules.product.details.SubscriptionItemDetailsActivity

class DetailsDialogClickListener(val target: Any, val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (type) {
            0 -> {
                val fragment = (target as DetailsFragment)
                val param = HashMap<String, String>()
                param["action"] = "mark_as_canceled"
                with(fragment.mPresenter) {
                    // The POST carries action mark_as_canceled in its body and cancelled as the
                    // action argument. The API path is derived from the presenter's module.
                    mapiRequestController.sendPOSTRequest(
                        539 , entityId ,
                        action = "cancelled" ,
                        dataHash = param ,
                        module = APIUtil.getApiPathForModule(module)
                    )
                    // Buttons are updated right after sending, without waiting for the response.
                    mView?.updateButtons(true , true)
                }
            }
            else -> {
                val subscriptionItemDetailsActivity = target as SubscriptionItemDetailsActivity
                subscriptionItemDetailsActivity.apply {
                    // The flag is set on the activity before the chooser opens.
                    isShareLink = true
                    val intent = Intent(
                        Intent.ACTION_SEND
                    )
                    with(intent) {
                        // A null plan or URL still sends the share intent, with a null text extra.
                        type = "text/plain"
                        putExtra(
                            Intent.EXTRA_TEXT ,
                            mPstr.plan?.url
                        )
                    }
                    startActivity(
                        Intent.createChooser(
                            intent ,
                            getString(
                                R.string.invoice_share_link
                            )
                        )
                    )
                }
                // Only this branch cancels the dialog explicitly.
                di.cancel()

            }
        }
    }
}
