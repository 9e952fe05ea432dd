/*
 * Item-click listener that uses actionId to choose what a list tap does. 0 switches to the tapped
 * organization after the demo-org check. Any other value applies the tapped autocomplete entry as
 * the subscription's coupon.
 */
package com.zoho.invoice.modules.mainNavigation

import android.view.View
import android.widget.AdapterView
import app.subscription.ui.SubscriptionEditFragment
import com.zoho.finance.model.autocomplete.AutocompleteObject
import modules.subscription.model.Coupon

class MainNavigationItemClickListener(private val target: Any, private val actionId: Int): AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when(actionId){
            0 -> {
                val activity = target as MainNavigationActivity
                // The switch is deferred: SwitchOrgAction keeps the position and runs only if
                // checkForDemoOrgAndProceed invokes it.
                activity.checkForDemoOrgAndProceed(true, SwitchOrgAction(activity, position))
            }
            else -> {
                val activity = target as SubscriptionEditFragment
                // Adapter items must be AutocompleteObject, or the cast throws.
                val couponData = parent.getItemAtPosition(position) as AutocompleteObject
                // Any earlier coupon is replaced by a new one holding only these three fields
                // before showCoupon redraws it.
                activity.mPstr.coupon = Coupon()
                activity.mPstr.coupon?.apply {
                    coupon_code = couponData.coupon_code
                    name = couponData.text
                    discount_amount_formatted = couponData.discount_amount_formatted
                }
                activity.showCoupon()
            }
        }
    }
}
