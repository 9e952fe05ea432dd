/*
 * Forwards every activity result to the fragment's paymentElementManager function. When that
 * function is null, the result is dropped.
 */
package com.zoho.invoice.modules.transactions.common.create

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ManageResultCallback(private val fragment: BaseTransactionsFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.paymentElementManager?.invoke(
            result!!
        )
    }
}
