/*
 * Applies tax settings returned from another fragment to the presenter's payment details, then
 * either saves them to the contact on the server or just makes the form non-editable.
 */
package payment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.clientapi.core.ApiRequestHelper
import org.json.JSONObject

class TaxSettingsResultListener(
    private val fragment: CreatePaymentFragment,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Missing keys read as null and overwrite earlier values; nothing is stored when payment
        // details are null.
        fragment.mPresenter.paymentDetails?.apply {
            tax_id = result.getString("tax_id")
            gst_no = result.getString("tax_registration_no")
            gst_treatment = result.getString("tax_treatment")
        }

        // When the settings were made permanent, gst treatment, gst number and place of supply are
        // sent as JSON for the contact, with the contact id falling back to an empty string;
        // otherwise editing is turned off.
        if (result.getBoolean("settings_made_permanent", false)) {
            val customer = JSONObject()
            customer.put("gst_treatment", fragment.mPresenter.paymentDetails?.gst_treatment)
            customer.put("gst_no", fragment.mPresenter.paymentDetails?.gst_no)
            customer.put("place_of_contact", fragment.mPresenter.paymentDetails?.place_of_supply)
            val headers = HashMap<String, String>()
            headers["json"] = customer.toString()
            ApiRequestHelper.sendRequest(
                fragment.mPresenter.mAPIRequestController,
                445,
                fragment.mPresenter.contact?.contact_id
                    ?: "", "&formatneeded=true", dataHash = headers
            )
            // The progress bar stays up until something else hides it.
            fragment.mPresenter.mView?.showProgressBar(true)
        } else
            fragment.setEditable(false)
    }
}
