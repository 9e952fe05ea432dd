/*
 * Passes each activity result's data and result code to the fragment's handleLineItemResult with a
 * first argument of false. ResultCallbackWithFlag is the counterpart that passes true.
 */
package com.zoho.invoice.modules.transactions.common.create

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ResultCallbackNoFlag(private val fragment: BaseTransactionsFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.handleLineItemResult(false, result!!.data, result.resultCode)
    }
}
