/*
 * Picks a setup fragment from the gateway name extra, hands it the launch extras as arguments and
 * makes it the activity's whole content. An unknown name ends the activity at once.
 */
package com.zoho.invoice.modules.paymentgateways.ui.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.stripe.setup.StripeSetupFragment
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.getActionBarlessThemeRes
import dagger.hilt.android.AndroidEntryPoint
import ui.AuthorizeSetUpFragment
import ui.BraintreeSetUpFragment
import ui.DeleteConfirmFragment
import ui.PayTabsSetupFragment
import ui.PaytmSetupFragment
import ui.TwoCheckoutSetupFragment

/**
 * Sets up or edits one online payment gateway, named by the "paymentGatewayName" extra; the
 * gateway's own form is hosted full screen. A gateway with no form here closes the screen.
 */
@AndroidEntryPoint
class PaymentGatewayEditActivity : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager brings back the form it already held, so no second
        // form is added.
        if (savedInstanceState != null) {
            return
        }
        // A missing extra becomes an empty string, which matches no branch of formFor and so
        // finishes the activity.
        val gatewayName = intent?.getStringExtra("paymentGatewayName").orEmpty()
        val fragment = formFor(gatewayName)
        if (fragment == null) {
            finish()
            return
        }
        fragment.arguments = intent?.extras ?: Bundle()
        // The gateway name is also the fragment's tag in the manager.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, gatewayName).commit()
    }

    /**
     * Matching is exact and case-sensitive; for example "Stripe" returns null, while "stripe"
     * returns the setup form.
     */
    private fun formFor(gatewayName: String): Fragment? = when (gatewayName) {
        "stripe" -> StripeSetupFragment()
        "authorize_net" -> AuthorizeSetUpFragment()
        "braintree" -> BraintreeSetUpFragment()
        "paytm" -> PaytmSetupFragment()
        "2checkout" -> TwoCheckoutSetupFragment()
        "paytabs" -> PayTabsSetupFragment()
        "forte" -> DeleteConfirmFragment()
        else -> null
    }
}
