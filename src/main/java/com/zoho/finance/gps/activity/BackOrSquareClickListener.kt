/*
 * Handles one of two clicks by actionId. 0 sends back navigation to a ZFMileageGPS. Any other
 * value asks PaymentGatewayListFragment to confirm deleting the "square" gateway.
 */
package com.zoho.finance.gps.activity

import android.view.View
import androidx.activity.ComponentActivity
import app.paymentgateway.PaymentGatewayListFragment

class BackOrSquareClickListener(
    val target: Any,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val activity: ComponentActivity = target as ZFMileageGPS
                activity.onBackPressed()
            }
            else -> {
                val fragment = target as PaymentGatewayListFragment
                fragment.showDeleteConfirmation("square")
            }
        }
    }
}
