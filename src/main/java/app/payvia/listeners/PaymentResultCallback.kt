/*
 * Handles the result of an activity launched from PayViaICICIActivity. On RESULT_OK, vendor
 * payments reload the current contact's details by contact_id. Other payments drop the cached edit
 * page data and load it again. Any other result code, including a cancel, resets the customer
 * selection instead.
 */
package app.payvia.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.ui.bills.PayViaICICIActivity

class PaymentResultCallback(private val activity: PayViaICICIActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (activity.mPstr.isVendorPayment) {
                val contactId = activity.mPstr.editpageData?.contact?.contact_id
                contactId!!.let {
                    activity.mPstr.getContactDetails(it)
                }
            } else {
                activity.mPstr.editpageData = null
                activity.mPstr.loadEditpageData()
            }
        } else {
            activity.resetCustomerSelection()
        }
    }
}
