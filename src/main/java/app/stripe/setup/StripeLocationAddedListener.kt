/*
 * When a location is added, asks the presenter to refresh device configuration; skipped without a
 * presenter.
 */
package app.stripe.setup

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class StripeLocationAddedListener(private val fragment: StripeSetupFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.presenter?.refreshDeviceConfigured()
    }
}
