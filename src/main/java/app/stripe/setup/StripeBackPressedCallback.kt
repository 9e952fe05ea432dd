package app.stripe.setup

import androidx.activity.OnBackPressedCallback

/** Back on the Stripe setup screen leaves it the way its back button does. */
class StripeBackPressedCallback(private val fragment: StripeSetupFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.finishStripeSetup()
    }
}
