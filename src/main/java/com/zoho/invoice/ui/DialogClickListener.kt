/*
 * Closes the create-payment screen when a dialog button is pressed. Every type value reaches the
 * same branch, which casts target to CreatePaymentFragment and, when diagnostics are permitted,
 * records an analytics event. It then finishes the fragment's activity.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate

import payment.CreatePaymentFragment

class DialogClickListener(private val target: Any, private val type: Int) :
    DialogInterface.OnClickListener {
    /**
     * The known type expects a CreatePaymentFragment.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            // Case 0 called DefaultActivity.sendFeedback(String), which DefaultActivity does not
            // have; it is left out.
            else -> {
                val fragment = target as CreatePaymentFragment
                val appDelegate = BaseAppDelegate.instance
                // The analytics calls run only when an app delegate exists and allows diagnostics,
                // but the activity is finished in either case.
                if (appDelegate != null && appDelegate.diagnosticsPermitted) {
                    ZAnalyticsGraph.a().e("create_payment")
                    "create_payment".plus(" screen detached")
                    DebugLogger.a(DebugLogger.a)
                }
                fragment.mActivity.finish()
            }
        }
    }
}
