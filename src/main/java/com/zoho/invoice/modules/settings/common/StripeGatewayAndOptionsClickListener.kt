/*
 * Routes a click to one of three fragments by actionType, casting owner to match. 0 opens the
 * payment gateway details module for Stripe from settings. 1 shows a transaction form's options
 * anchored to the clicked view. Any other value hides the keyboard and shows a details fragment's
 * progress.
 */
package com.zoho.invoice.modules.settings.common

import android.os.Bundle
import android.view.View

import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

import app.navigation.ModuleNavigator

class StripeGatewayAndOptionsClickListener(
    private val owner: BaseFragment,
    private val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val f = owner as SettingsFragment
                val b = Bundle()
                b.putString("paymentGatewayName", "stripe")
                ModuleNavigator.openModuleWithDefaults(
                    f.mActivity, "payment_gateway_details",
                    b, activityLauncher = f.activityResultLauncher,
                )
            }
            1 -> {
                val f = owner as BaseTransactionsFragment
                // The view is asserted non-null, so a null view throws here.
                f.showOptions(v!!)
            }
            else -> {
                val f = owner as DetailsFragment
                f.mActivity.hideKeyboard()
                f.setProgressVisible(true)
            }
        }
    }
}
