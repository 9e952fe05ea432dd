package androidx.camera.core.impl

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.common.barcodeScan.BarcodeScanFragment

/** The barcode screen's "enable_scan_result" listener, under the short name its caller uses: scanning resumes. */
class t_2(private val fragment: BarcodeScanFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.barcodeScanner?.isActive = true
    }
}
