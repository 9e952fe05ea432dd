/*
 * One click listener serves four unrelated actions chosen by actionType. For each branch, target
 * and payload are cast to the types that branch needs, so a mismatched pair throws
 * ClassCastException on click.
 */
package com.zoho.invoice.modules.common.list

import android.app.Dialog
import android.view.View
import app.contact.ContactCommunicationSection
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.model.announcements.AnnouncementDetails
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.ui.PrimaryEmailDialog
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

class MixedActionClickListener(
    private val actionType: Int, private val target: Any, private val payload: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                target as ListItemViewHolder
                payload as AnnouncementDetails
                target.tertiaryListAdapter?.moreActionClicked("announcements", payload, 1, null)
            }
            // Uses the channel message when the contact has more than one enabled method, and the
            // email-only message otherwise; for example, two methods give the channel text.
            1 -> {
                target as BaseTransactionsFragment
                payload as ContactCommunicationSection
                val message = target.getString(
                    if (payload.enabledMethods.size > 1)
                        R.string.zb_transaction_communication_channel_info
                    else
                        R.string.zb_transaction_email_info
                )
                DialogUtils.showMessageDialog(target.mActivity, message)
            }
            // Dismisses the dialog first, then signals the primary-email click through the
            // coupler.
            2 -> {
                target as Dialog
                payload as PrimaryEmailDialog
                target.dismiss()
                payload.mAlertClickCoupler.addPrimaryEmailClick()
            }
            else -> {
                target as Function2<String, View, *>
                payload as HashMap<String, Any>
                target.invoke("batches", v!!)
                AnalyticsTracker.trackEventWithData("view_tracking_details", "batches", payload)
            }
        }
    }

}
