package com.zoho.invoice.common.barcodeScan

import android.view.ViewTreeObserver
import androidx.core.view.isVisible

class BarcodeOverlayLayoutListener(
    val fragment: BarcodeScanFragment,
    val threshold: Float,
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Runs on every layout pass, so the info layout tracks the root height as it changes.
     */
    override fun onGlobalLayout() {
        // Show the info layout only when the root view is taller than the threshold
        fragment.binding?.userInfoLayout?.isVisible =
            (fragment.binding?.root?.height ?: 0) > threshold
    }
}
