/*
 * Reloads the payment details whenever any fragment result arrives, ignoring both the request key
 * and the bundle's contents.
 */
package com.zoho.invoice.modules.payment.details

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class PaymentsDetailsFragmentResultListener(
    val fragment: PaymentsDetailsFragment
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.reloadDetails()
    }
}
