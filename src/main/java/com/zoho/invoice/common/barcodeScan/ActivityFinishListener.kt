/*
 * Finishes the given BarcodeScanActivity whenever a fragment result arrives, ignoring the request
 * key and bundle.
 */
package com.zoho.invoice.common.barcodeScan

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class ActivityFinishListener(private val activity: BarcodeScanActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        activity.finish()
    }
}
