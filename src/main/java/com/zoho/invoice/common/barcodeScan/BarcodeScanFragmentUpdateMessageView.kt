/*
 * Hides the fragment's message view after a delay, unless the fragment has been detached by then.
 */
package com.zoho.invoice.common.barcodeScan

import android.view.View

suspend fun BarcodeScanFragment.hideMessageAfterDelay(duration: Long) {
    kotlinx.coroutines.delay(duration)
    if (isAdded) {
        binding?.message?.visibility = View.GONE
    }
}
