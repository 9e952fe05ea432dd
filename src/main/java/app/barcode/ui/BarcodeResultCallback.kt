/*
 * Passes the data intent from a finished activity result to the owner's barcode scanner, and does
 * nothing when no scanner is set.
 */
package app.barcode.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class BarcodeResultCallback(private val owner: QrCodeBottomSheet) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        owner.barcodeScanner?.handleScanResult(result.data)
    }
}
