package com.stripe.android.uicore.elements

import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

/**
 * Callbacks of the app that answer a string, merged into one class under the short name its callers use; [a] selects
 * the body and [b] is its captured value.
 */
class y(@JvmField val b: Any?, @JvmField val a: Int) : () -> String {
    override fun invoke(): String =
        when (a) {
            // The in-app subscribe home page: the current plan's code, empty while none is loaded.
            else -> (b as InAppSubscribeViewModel).getSubscriptionPlanDetails()
        }
}
