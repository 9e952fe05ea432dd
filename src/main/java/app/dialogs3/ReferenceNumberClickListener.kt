/*
 * Checks that a reference number was typed into a dialog and, if so, sends it to update the
 * current subscription, then closes the dialog. The fragment supplies the activity, the presenter
 * with its request controller, and the subscription id. Progress is shown before the request goes
 * out, and the dialog is dismissed right after sending, without waiting for a response.
 */
package app.dialogs3

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.zsm.R
import org.json.JSONObject

// Click listener for the save button in the reference number dialog
class ReferenceNumberClickListener(val referenceInput: EditText,
    val fragment: SubscriptionOtherDetailsFragment,
    val alertDialog: AlertDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // An empty field keeps the dialog open, focuses the input and shows the hint text as its
        // error.
        if (TextUtils.isEmpty(referenceInput.text.toString())) {
            referenceInput.requestFocusFromTouch()
            referenceInput.error = fragment.getString(R.string.zsm_android_common_reference_number_hint)
            return
        }

        // The keyboard is hidden using the clicked view's window token, and this step is skipped
        // if the service is unavailable.
        val imm = fragment.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        fragment.showProgress()
        val presenter = fragment.presenter
        val referenceId = referenceInput.text.toString()
        val json = JSONObject()
        json.put("reference_id", referenceId)
        val params = HashMap<String, String>()
        params["json"] = json.toString()
        // The body is sent as {"reference_id": value} in the "json" parameter under request code
        // 643, and the not-null assertion throws if the subscription id is null.
        ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 643, presenter.subscriptionDetails.subscription_id!!, "&formatneeded=true", dataHash = params)
        alertDialog.dismiss()
    }
}
