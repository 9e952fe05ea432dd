package com.zoho.invoice.handler.common

import android.view.View
import app.subscription.ui.SubscriptionEditFragment

/**
 * kind picks the action and the type target must have: 5 the subscription edit screen's coupon
 * clear button (removes the applied coupon).
 */
class ItemEditClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            5 -> (target as SubscriptionEditFragment).clearCoupon()
        }
    }
}
