package com.stripe.android.uicore.elements

import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

/**
 * Callbacks of the app that answer a string, merged into one class; [kind] selects the body and [target] is its
 * captured value.
 */
class SubscriptionPlanCodeProvider(@JvmField val target: Any?, @JvmField val kind: Int) : () -> String {
    override fun invoke(): String =
        when (kind) {
            // The in-app subscribe home page: the current plan's code, empty while none is loaded.
            else -> (target as InAppSubscribeViewModel).getSubscriptionPlanDetails()
        }
}
