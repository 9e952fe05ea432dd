/*
 * Same as ResultCallbackNoFlag, except that handleLineItemResult receives true as its first
 * argument.
 */
package com.zoho.invoice.modules.transactions.common.create

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ResultCallbackWithFlag(private val fragment: BaseTransactionsFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.handleLineItemResult(true, result!!.data, result.resultCode)
    }
}
