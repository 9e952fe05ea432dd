/*
 * Passes the result's extras, which may be null, to the fragment's handleResultExtras under the
 * "batches" key, but only when the activity returned RESULT_OK.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class BatchesResultCallback(private val fragment: AddLineItemFragment): ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            fragment.handleResultExtras(data?.extras, "batches")
        }
    }

}
