/*
 * Calls onLoadingChanged(false) on the owning DetailsFragment when a result arrives under the
 * cancel-invoice key. Results under any other request key do nothing.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class CancelInvoiceResultListener(private val fragment: DetailsFragment) : FragmentResultListener{

    override fun onFragmentResult(fragKeyName: String, resultBundle: Bundle) =
        when (fragKeyName) {
            "cancelInvoiceFragKey" -> {
                fragment.onLoadingChanged(false)
            }
            else -> {}
        }
}
