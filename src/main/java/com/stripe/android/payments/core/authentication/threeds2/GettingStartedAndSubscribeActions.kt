package com.stripe.android.payments.core.authentication.threeds2

import androidx.navigation.NavController
import com.zoho.invoice.launcher.GSFragmentActivity

/**
 * No-argument callbacks of the getting-started screen and the in-app subscribe pages merged into one class; [kind]
 * selects the body and [target] is its captured value.
 */
class GettingStartedAndSubscribeActions(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The rooted-device warning's close on the getting-started screen: nobody is signed in yet, so it leaves.
            3 -> (target as GSFragmentActivity).finish()
            // A plan card of the in-app subscribe home page opens the plan features page.
            else -> (target as NavController).navigate("in_app_subscribe_features_page")
        }
    }
}
