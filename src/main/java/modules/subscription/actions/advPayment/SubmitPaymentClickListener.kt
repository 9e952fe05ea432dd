/*
 * Records an advance payment from the sheet's form. The click reads the payment mode, reference
 * and notes on the main thread. On the IO dispatcher it wraps them in a payment object, builds the
 * json parameter and sends request 148. Finally it returns to the main thread to hide the keyboard
 * and replace the form and save button with a progress bar.
 */
package modules.subscription.actions.advPayment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zoho.finance.clientapi.core.ApiRequestHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SubmitPaymentClickListener(private val fragment: RecordAdvancePaymentBottomSheetFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The form is read before the coroutine starts, so only plain strings cross to the IO
        // dispatcher. If no spinner item is selected, toString on null throws.
        val paymentMode: String = fragment.mBinding.modeOfPaymentSpinner.selectedItem.toString()
        // Null text becomes an empty string, so the payment always carries all three keys.
        val reference: String = fragment.mBinding.referenceNumberEt.text?.toString() ?: ""
        val notes: String = fragment.mBinding.notesEdittext.text?.toString() ?: ""
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val params: HashMap<String, String> = HashMap()
            val payment: Map<String, String?> = mapOf(
                "payment_mode" to paymentMode,
                "reference_number" to reference,
                "description" to notes
            )
            // With code 4004 the body matches the hosted-page request plus the payment. Otherwise
            // the argument json gets a payment key, and put replaces any existing one.
            if (fragment.requestCode == 4004) {
                val item = fragment.subscriptionDetails
                val json = mapOf(
                    "payment" to payment,
                    "subscription_id" to item?.subscription_id,
                    "extend_billing_cycle" to (item != null && item.remaining_billing_cycles == 0)
                )
                params["json"] = JSONObject(json).toString()
            } else {
                val json: String = fragment.arguments?.getString("json") ?: JSONObject().toString()
                // This throws JSONException if the argument string is not valid JSON.
                val jsonObj = JSONObject(json)
                jsonObj.put("payment", JSONObject(payment))
                params["json"] = jsonObj.toString()
            }
            ApiRequestHelper.sendRequest(
                fragment.apiController,
                requestId = 148,
                entityId = fragment.subscriptionDetails?.subscription_id ?: "",
                dataHash = params,
            )
            withContext(Dispatchers.Main) {
                fragment.mActivity.hideKeyboard()

                fragment.mBinding.saveAction.visibility = View.GONE
                // INVISIBLE keeps the form's space while the progress bar is shown.
                fragment.mBinding.recordPaymentLayout.visibility = View.INVISIBLE
                fragment.mBinding.progressBar.visibility = View.VISIBLE
            }
        }
    }
}
