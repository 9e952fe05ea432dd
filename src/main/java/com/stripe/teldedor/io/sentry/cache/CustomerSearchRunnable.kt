package com.stripe.teldedor.io.sentry.cache

import app.subscription.ui.SelectCustomerFragment

/** Posted runnable of the customer picker; type 1 runs the customer search for the captured text. */
class CustomerSearchRunnable(private val type: Int, private val target: Any, private val text: Any?) : Runnable {
    override fun run() {
        when (type) {
            else -> (target as SelectCustomerFragment).customerAutocomplete?.showDropDown(text as String)
        }
    }
}
