/*
 * When the register sheet reports success, the settings screen goes back to its loading spinner
 * and reloads its data with a GET tagged 16; the request key and bundle are ignored.
 */
package com.zoho.invoice.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener

class EwayBillsResultListener(private val activity: EwayBillsSettingsActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        with(activity) {
            binding?.loadingSpinner?.visibility = View.VISIBLE
            binding?.scrllviewDetail?.visibility = View.GONE
            mAPIRequestController.sendGETRequest(16, additionalParams = "&formatneeded=true")
        }
    }
}
