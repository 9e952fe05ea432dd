/*
 * Routes a click by `type` to the object in `any`, which must be the class that type expects, or
 * the cast throws ClassCastException. Type 0 refreshes an InvoiceListFragment, 1 dismisses a
 * ReceiveToBillBottomSheet, 2 sends feedback from an InfoActivity, and any other value is treated
 * as a SubscriptionUnbilledChargesFragment.
 */
package com.zoho.invoice.modules.common.list

import android.content.pm.PackageManager
import android.view.View
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.transactions.common.details.ReceiveToBillBottomSheet
import com.zoho.invoice.ui.InfoActivity
import modules.subscription.details.unbilledcharges.SubscriptionUnbilledChargesFragment

class RefreshAndFeedbackClickListener(
    private val any: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> (any as InvoiceListFragment).refresh()
            1 -> (any as ReceiveToBillBottomSheet).dismiss()
            2 -> try {
                (any as InfoActivity).sendFeedback()
            } catch (e: PackageManager.NameNotFoundException) {
                val appDelegate = BaseAppDelegate.instance
                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                    AppticsNonFatals.a(e, null)
                }
            }
            else -> {
                val fragment = any as SubscriptionUnbilledChargesFragment
                // The progress dialog is shown before request 169 is sent with the subscription id
                // and the "&formatneeded=true" parameter.
                fragment.mActivity.showAndCloseProgressDialogBox(true)
                val presenter = fragment.presenter
                presenter.mAPIRequestController.sendRequest(169, presenter.subscriptionId, "&formatneeded=true")
            }
        }
    }
}
