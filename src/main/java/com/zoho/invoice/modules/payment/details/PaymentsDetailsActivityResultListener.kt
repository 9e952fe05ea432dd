/*
 * Reloads the payment details only when a launched activity returns RESULT_OK with data whose
 * is_changes_made extra is true. A missing extra counts as false, so cancelled or unchanged
 * results leave the screen as it is.
 */
package com.zoho.invoice.modules.payment.details

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class PaymentsDetailsActivityResultListener(
    val fragment: PaymentsDetailsFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result != null && result.data != null && result.resultCode == Activity.RESULT_OK) {
            if (result.data!!.getBooleanExtra("is_changes_made", false)) {
                fragment.reloadDetails()
            }
        }
    }
}
