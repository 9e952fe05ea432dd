/*
 * A fragment-result listener that reactivates the barcode screen's scanner when a result arrives,
 * ignoring the key and bundle.
 */
package androidx.camera.core.impl

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.common.barcodeScan.BarcodeScanFragment

/** The barcode screen's "enable_scan_result" listener: scanning resumes. */
class EnableScanResultListener(private val fragment: BarcodeScanFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // If barcodeScanner is null, the result is dropped.
        fragment.barcodeScanner?.isActive = true
    }
}
