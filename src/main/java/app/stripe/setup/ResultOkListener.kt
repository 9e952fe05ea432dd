/*
 * On the "resultOk" result, reloads Stripe details through fetchStripeDetails, ignoring the
 * bundle.
 */
package app.stripe.setup

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class ResultOkListener(private val fragment: StripeSetupFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.fetchStripeDetails()
    }
}
