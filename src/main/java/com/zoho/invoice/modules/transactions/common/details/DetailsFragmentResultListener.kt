/*
 * On a fragment result, ends the details fragment's loading state only if the bundle sets
 * refresh_details; a missing key counts as false.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

internal class DetailsFragmentResultListener(private val fragment: DetailsFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("refresh_details", false))
            fragment.onLoadingChanged(false)
    }
}
