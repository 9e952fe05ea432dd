/*
 * Requests a hosted page for the bottom sheet's subscription. On the IO dispatcher it builds a
 * single json parameter and sends request 118 through the fragment's apiController. It then
 * switches to the main thread, hides the keyboard and replaces the options, save button and info
 * views with a progress bar. The fragment must already have its binding, activity and
 * apiController set up when the click arrives.
 */
package modules.subscription.actions.advPayment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zoho.finance.clientapi.core.ApiRequestHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class HostedPageClickListener(private val fragment: RecordAdvancePaymentBottomSheetFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val params: HashMap<String, String> = HashMap()
            // With request code 4004 the body is built from the loaded subscription. Any other
            // code forwards the json string from the fragment arguments unchanged, or an empty
            // object if there is none.
            if (fragment.requestCode == 4004) {
                val item = fragment.subscriptionDetails
                val json = mapOf(
                    "subscription_id" to item?.subscription_id,
                    "extend_billing_cycle" to (item != null && item.remaining_billing_cycles == 0)
                )
                params["json"] = JSONObject(json).toString()
            } else {
                val json: String = fragment.arguments?.getString("json") ?: JSONObject().toString()
                params["json"] = json
            }

            ApiRequestHelper.sendRequest(
                fragment.apiController,
                requestId = 118,
                entityId = fragment.subscriptionDetails?.subscription_id ?: "",
                dataHash = params,
            )

            withContext(Dispatchers.Main) {
                fragment.mActivity.hideKeyboard()
                fragment.mBinding.selectOptionsLayout.visibility = View.GONE
                fragment.mBinding.saveAction.visibility = View.GONE
                // INVISIBLE, unlike GONE, keeps the info layout's space in the sheet while the
                // progress bar shows.
                fragment.mBinding.hpInfoLayout.visibility = View.INVISIBLE
                fragment.mBinding.progressBar.visibility = View.VISIBLE
            }
        }
    }
}
