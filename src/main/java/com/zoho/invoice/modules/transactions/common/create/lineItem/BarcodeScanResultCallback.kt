/*
 * Hands a returning scan activity's data to the fragment's barcodeScanHandler, if one is set,
 * without checking the result code.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class BarcodeScanResultCallback(private val fragment: AddLineItemFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.barcodeScanHandler?.handleScanResult(result.data)
    }
}
