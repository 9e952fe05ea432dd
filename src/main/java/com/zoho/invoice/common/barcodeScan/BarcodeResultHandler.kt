/*
 * Delivers each decoded barcode from BarcodeScanFragment: it is posted as a fragment result while
 * scanning continuously and otherwise returned as the activity result.
 */
package com.zoho.invoice.common.barcodeScan

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf

class BarcodeResultHandler(private val fragment: BarcodeScanFragment) : ((String) -> Unit) {
    override fun invoke(barcodeData: String) {
        val barcodeValue = barcodeData.trim().toString().replace("\u001D", "")
        if (fragment.isContinuousScanning) {
            fragment.parentFragmentManager.setFragmentResult(
                "barcode_result",
                bundleOf("barcode_data" to barcodeValue),
            )
        } else {
            // Shuts down the analysis executor so it accepts no further scanning work.
            fragment.executor.shutdown()
            val intent = Intent()
            fragment.arguments?.let { intent.putExtras(it) }
            intent.putExtra("barcode_result", barcodeValue)
            fragment.mActivity.setResult(Activity.RESULT_OK, intent)
            fragment.mActivity.finish()
        }
    }
}
