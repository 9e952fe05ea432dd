/*
 * Reads the salesperson picked in a spinner and sends it to update the current subscription, then
 * closes the dialog. The first spinner position means no salesperson. Any other position is
 * resolved against the list through SpinnerHelper. The fragment's presenter supplies the request
 * controller and the subscription id, and progress is shown before the request is sent.
 */
package app.dialogs3

import android.text.TextUtils
import android.view.View
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.model.settings.misc.SalesPerson
import org.json.JSONObject
import app.common2.SpinnerHelper

// Click listener for the salesperson dialog
class SalesPersonClickListener(val spinner: Spinner,
    val salesPersons: java.util.ArrayList<SalesPerson>,
    val fragment: SubscriptionOtherDetailsFragment,
    val alertDialog: AlertDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Position 0 gives null, which becomes an empty id below; other positions are looked up
        // with an offset argument of 1.
        val salespersonId = if (spinner.selectedItemPosition == 0)
            null
        else
            (SpinnerHelper.getSelectedItem(spinner, 1, salesPersons) as SalesPerson).salesperson_id

        val presenter = fragment.presenter
        val id = salespersonId ?: ""
        val json = JSONObject()
        // An empty id clears the salesperson from the subscription
        if (TextUtils.isEmpty(id)) {
            json.put("salesperson_id", "")
            json.put("salesperson_name", "")
        } else {
            // A chosen salesperson sends only its id, for example {"salesperson_id":"7"}.
            json.put("salesperson_id", id)
        }
        val params = HashMap<String, String>()
        params["json"] = json.toString()
        presenter.mView?.showProgress()
        // Request code 642 is sent, and the dialog is dismissed without waiting for the response.
        ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 642, presenter.subscriptionDetails.subscription_id!!, "&formatneeded=true", dataHash = params)
        alertDialog.dismiss()
        fragment.mActivity.showAndCloseProgressDialogBox(true)
    }
}
