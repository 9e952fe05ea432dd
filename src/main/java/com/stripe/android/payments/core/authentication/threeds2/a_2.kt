package com.stripe.android.payments.core.authentication.threeds2

import androidx.navigation.NavController
import com.zoho.invoice.launcher.GSFragmentActivity

/**
 * No-argument callbacks of the app merged into one class under the short name its callers use; [a] selects the body
 * and [b] is its captured value.
 */
class a_2(@JvmField val b: Any?, @JvmField val a: Int) : () -> Unit {
    override fun invoke() {
        when (a) {
            // The rooted-device warning's close on the getting-started screen: nobody is signed in yet, so it leaves.
            3 -> (b as GSFragmentActivity).finish()
            // A plan card of the in-app subscribe home page opens the plan features page.
            else -> (b as NavController).navigate("in_app_subscribe_features_page")
        }
    }
}
