/*
 * Dispatches a click by actionId to one of three targets. 0 refreshes the tracking UI on a
 * ZFMileageGPS and then sets its tracking state. 1 shows the permission alert on
 * MileageOptionsActivity through runIfNotDemo. Any other value opens the split payment sheet.
 */
package com.zoho.finance.gps.activity

import android.view.View
import com.zoho.invoice.ui.MileageOptionsActivity
import app.listeners2.CreateTransactionFragment

class ActionClickListener(
    val target: Any,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // target is typed Any, so an actionId paired with the wrong target type fails its cast
        // with ClassCastException.
        when (actionId) {
            0 -> {
                val activity = target as ZFMileageGPS
                activity.updateTrackingUi()
                activity.setTrackingState(17)
            }
            1 -> {
                val activity = target as MileageOptionsActivity
                activity.runIfNotDemo { activity.showAllowPermissionInAlert() }
            }
            else -> {
                val fragment = target as CreateTransactionFragment
                fragment.showSplitPaymentSheet()
            }
        }
    }
}
