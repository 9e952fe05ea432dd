/*
 * Runs one of two click actions chosen by caseId: 0 refreshes an AppticsWidget, and any other
 * value opens a dialog to change a payment link's expiry date. The popup layout is inflated and
 * checked for its three required views before use. It is stored as the fragment's promptsView and
 * shown in an AlertDialog. A tap on the expiry text opens the date picker through
 * MultiEventClickListener case 5. The positive and negative buttons hand off to
 * ExpiryUpdateClickListener and CancelExpiryClickListener.
 */
package com.zoho.apptics.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.modules.transactions.common.details.ExpiryUpdateClickListener
import com.zoho.zsm.R
import paymentlinks.CancelExpiryClickListener
import paymentlinks.PaymentLinkDetailsFragment

class PaymentLinkExpiryClickListener(private val target: Any, private val caseId: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                target as AppticsWidget
                target.updateState()
            }
            else -> {
                target as PaymentLinkDetailsFragment
                // The popup is inflated without attaching it to a parent, since the dialog hosts
                // it.
                val popupView = target.layoutInflater.inflate(
                    R.layout.payment_links_change_expiry_date_popup, null, false
                )
                // The popup layout must contain all of these views
                var missingId = R.id.change_date_layout
                if (ViewBindings.findChildViewById<LinearLayout>(popupView, R.id.change_date_layout) != null) {
                    missingId = R.id.due_date
                    if (ViewBindings.findChildViewById<RobotoRegularTextView>(popupView, R.id.due_date) != null) {
                        missingId = R.id.pl_expiry_date
                        if (ViewBindings.findChildViewById<RobotoRegularTextView>(popupView, R.id.pl_expiry_date) != null) {
                            // The popup is stored on the fragment so that the button listeners can
                            // read its views later.
                            target.promptsView = popupView as ConstraintLayout
                            // The field starts with the link's current formatted expiry, or with
                            // no text if there is no payment link.
                            target.promptsView.findViewById<TextView>(R.id.pl_expiry_date).text =
                                target.mPaymentLinkDetailsPresenter.paymentLink?.expiry_time_formatted
                            val builder = AlertDialog.Builder(target.mActivity)
                            builder.setView(target.promptsView)
                            builder.setTitle(R.string.payment_link_update_expiration_date_label)
                            builder.setMessage(R.string.payment_link_change_expiry_date_warning)
                            target.promptsView.findViewById<TextView>(R.id.pl_expiry_date)
                                .setOnClickListener(MultiEventClickListener(target, 5))
                            builder.setPositiveButton(
                                R.string.payment_link_update_link_label,
                                ExpiryUpdateClickListener(target, 1)
                            )
                            builder.setNegativeButton(
                                R.string.zohoinvoice_android_common_cancel,
                                CancelExpiryClickListener(target)
                            )
                            builder.create().show()
                            // This return is the only path that skips the exception below.
                            return
                        }
                    }
                }
                // The resource name of the first missing id is included in the message.
                throw NullPointerException(
                    "Missing required view with ID: " + popupView.resources.getResourceName(missingId)
                )
            }
        }
    }
}
