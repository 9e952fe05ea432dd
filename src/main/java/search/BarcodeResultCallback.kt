package search

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** The scanner screen's answer goes to the search's barcode handler, which reports the code read. */
class BarcodeResultCallback(private val fragment: SearchFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.barcodeScanHandler?.handleScanResult(result.data)
    }
}
