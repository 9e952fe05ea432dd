package com.zoho.invoice.ui

import android.content.DialogInterface
import android.content.pm.PackageManager

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.zsm.R

import payment.CreatePaymentFragment

class DialogClickListener(private val target: Any, private val type: Int) :
    DialogInterface.OnClickListener {
    /**
     * type 0 expects a DefaultActivity target; any other type expects a CreatePaymentFragment.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                val activity = target as DefaultActivity?
                try {
                    activity!!.sendFeedback(
                        activity.getString(R.string.zohoinvoice_android_invalid_Request_type)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
            else -> {
                val fragment = target as CreatePaymentFragment
                val appDelegate = BaseAppDelegate.instance
                if (appDelegate != null && appDelegate.diagnosticsPermitted) {
                    ZAnalyticsGraph.a().e("create_payment")
                    "create_payment".plus(" screen detached")
                    DebugLogger.a(DebugLogger.a)
                }
                // Closes the host activity of the payment fragment, whichever button was pressed.
                fragment.mActivity.finish()
            }
        }
    }
}
