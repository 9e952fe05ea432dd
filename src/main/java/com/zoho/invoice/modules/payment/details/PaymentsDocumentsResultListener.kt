/*
 * Adds documents picked in a launched activity to the payment details' attachment list when the
 * result is RESULT_OK and its document_list extra is an ArrayList.
 */
package com.zoho.invoice.modules.payment.details

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.finance.model.AttachmentDetails

class PaymentsDocumentsResultListener(
    val fragment: PaymentsDetailsFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result != null && result.data != null && result.resultCode == Activity.RESULT_OK) {
            // The safe cast gives null for a missing or differently typed extra, which skips the
            // update. The element type is not checked.
            val list = result.data!!.getSerializableExtra(
                "document_list"
            ) as? ArrayList<AttachmentDetails>

            // isAdded guards against a result that arrives after the fragment has left its
            // activity.
            if (fragment.isAdded && list != null) {
                fragment.multipleAttachmentFragment?.addAttachmentsAndNotify(list)
            }
        }
    }
}
