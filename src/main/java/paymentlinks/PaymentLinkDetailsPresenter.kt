/*
 * Drives the details screen of one payment link. It reads the link's id, customer and source from
 * the launching bundle, sends numbered requests through mAPIRequestController and turns each
 * answer into calls on the view. Two flags tell the screen whether to block input:
 * isActionInProgress covers requests that load or change the link, and isFetching covers the
 * contact person fetch. The answers and errors clear these flags. Cancelling or sending ends with
 * a reload under "refresh_details", which also refreshes the list beside the details.
 * getIntentValues must run before fetchDetails, because the request uses entityId.
 */
package paymentlinks

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.contact.ContactDetailsObj
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.contact.ContactPersonList
import com.zoho.invoice.model.payments.PaymentLinkDetailsObj
import com.zoho.invoice.model.payments.PaymentLinks
import com.zoho.invoice.util.PreferenceUtil
import java.util.Calendar
import java.util.Locale

/**
 * Presenter of a payment link's details (PaymentLinkDetailsFragment): loads the link (496 with its
 * id), its customer's contact persons (441), the contacts to text it to (447), changes its expiry
 * date, sends it by email and answers the link menu's cancel (499), delete (420) and SMS send (500).
 */
class PaymentLinkDetailsPresenter : BasePresenter<PaymentLinkDetailsView>(), ApiResponseListener {

    /**
     * Stays null until the first 496 answer parses. An answer that does not parse keeps the link
     * already shown.
     */
    var paymentLinkDetails: PaymentLinks? = null
    var entityId: String = ""
    var customerId: String? = null
    var source: String? = null

    /** The customer's contact persons; null until fetched (or restored). */
    var contactPersonList: ArrayList<ContactPerson>? = null

    /** True while the customer's contact persons are being fetched. */
    var isFetching = false

    /** True while a request that changes the link (or loads it) runs. */
    private var isActionInProgress = false

    /** The link shown, under the name the link menu reads it by. */
    val paymentLink: PaymentLinks?
        get() = paymentLinkDetails

    /**
     * Falls back to the bundle's id before the link loads, so a send or update can still name the
     * link.
     */
    val paymentLinkId: String
        get() = paymentLinkDetails?.payment_link_id ?: entityId

    /**
     * This and contacts are other names for contactPersonList, so setting either one replaces the
     * same list.
     */
    var contactPersons: ArrayList<ContactPerson>?
        get() = contactPersonList
        set(value) {
            contactPersonList = value
        }

    var contacts: ArrayList<ContactPerson>?
        get() = contactPersonList
        set(value) {
            contactPersonList = value
        }

    fun getIntentValues(bundle: Bundle?) {
        // A missing bundle or key leaves entityId empty rather than null.
        entityId = bundle?.getString("entity_id") ?: ""
        customerId = bundle?.getString("contact_id")
        source = bundle?.getString("source")
    }

    /** [action] comes back in the answer ("refresh_details" also reloads the list beside the details). */
    fun fetchDetails(action: String) {
        isActionInProgress = true
        // The action goes out in dataHash and comes back in responseHolder.dataHash, where the 496
        // branch reads it.
        mAPIRequestController.sendGETRequest(496, entityId, dataHash = hashMapOf("action" to action))
        mView?.setLoadingState(true, true)
    }

    fun isUiBlockingActionInProgress(): Boolean = isActionInProgress || isFetching

    /** Emails the link to its customer. */
    fun sendPaymentEmail() {
        isActionInProgress = true
        // The query turns email on and SMS off. Its answer goes through the 499/500 branch, which
        // reloads the link.
        mAPIRequestController.sendPOSTRequest(500, paymentLinkId, "&can_send_via_email=true&can_send_via_sms=false", action = "send")
        mView?.setLoadingState(true, true)
    }

    /** Picks a new expiry date (today or later) for the link and saves it. */
    fun openTimePicker(context: Context) {
        val details = paymentLinkDetails ?: return
        val calendar = Calendar.getInstance()
        // A yyyy-MM-dd expiry splits into three numbers. Calendar months start at zero, so a month
        // part of 3 becomes 2. Any other shape leaves the picker on today.
        val parts = details.expiry_time?.split("-")?.mapNotNull { it.toIntOrNull() }
        if (parts != null && parts.size == 3) calendar.set(parts[0], parts[1] - 1, parts[2])
        // The picker's month is zero-based, hence month + 1, padded to the same yyyy-MM-dd form
        // parsed above.
        val dialog = DatePickerDialog(context, { _, year, month, day ->
            updateExpiryDate(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // Setting minDate to now keeps past days from being picked.
        dialog.datePicker.minDate = System.currentTimeMillis()
        dialog.show()
    }

    /** Saves [expiryDate] (year-month-day) as the link's expiry. */
    fun updateExpiryDate(expiryDate: String) {
        val details = paymentLinkDetails ?: return
        val previous = details.expiry_time
        // The new expiry is set only to build the JSON and is restored right after. The shown link
        // keeps its old date until the PUT answer replaces paymentLinkDetails.
        details.expiry_time = expiryDate
        // Passes whether the organisation runs the India edition to constructJSONString.
        val json = details.constructJSONString(PreferenceUtil.getVersion(mSharedPreference) == Version.india)
        details.expiry_time = previous
        isActionInProgress = true
        mAPIRequestController.sendPUTRequest(496, paymentLinkId, dataHash = hashMapOf("json" to json, "action" to "refresh_details"))
        mView?.setLoadingState(true, true)
    }

    override fun notifySuccessResponse(requestCode: Int?, responseObject: Any?) {
        val responseHolder = responseObject as ResponseHolder
        when (requestCode) {
            496 -> {
                isActionInProgress = false
                val json = ResponseJsonExtractor.extractJson(responseHolder, "json", PaymentLinkDetailsObj::class.java, "classOfT", "json")
                paymentLinkDetails = BaseAppDelegate.gson.fromJson(json, PaymentLinkDetailsObj::class.java)?.payment_link ?: paymentLinkDetails
                // A customer id from the bundle takes precedence over the link's own.
                if (customerId.isNullOrEmpty()) customerId = paymentLinkDetails?.customer_id
                mView?.setLoadingState(false, paymentLinkDetails != null)
                mView?.updateDetailsView()
                if (responseHolder.dataHash?.get("action") == "refresh_details") mView?.refreshListFragment()
            }
            441 -> {
                isFetching = false
                val json = ResponseJsonExtractor.extractJson(responseHolder, "json", ContactDetailsObj::class.java, "classOfT", "json")
                // An unparsable answer yields an empty list rather than null, so the list still
                // reads as fetched.
                contactPersonList = BaseAppDelegate.gson.fromJson(json, ContactDetailsObj::class.java)?.contact?.contact_persons ?: ArrayList()
            }
            447 -> {
                isActionInProgress = false
                mView?.setLoadingState(false, true)
                val persons = mAPIRequestController.getResultObjfromJson(responseHolder.jsonString, ContactPersonList::class.java)?.contactPerson ?: ArrayList()
                contactPersonList = persons
                // Only persons with SMS enabled are offered. If there are none, the view shows a
                // warning instead.
                val smsPersons = persons.filterTo(ArrayList()) { it.communication_preference?.isSmsEnabled == true }
                if (smsPersons.isNotEmpty()) mView?.openSmsContactChooser(smsPersons) else mView?.showNoContactWarning()
            }
            499, 500 -> {
                isActionInProgress = false
                mView?.showToast(responseHolder.message)
                fetchDetails("refresh_details")
            }
            420 -> {
                isActionInProgress = false
                mView?.showToast(responseHolder.message)
                // After a delete there is no link left to show, so the screen is left.
                mView?.onBackPressed()
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, responseObject: Any?, requestTag: String) {
        val responseHolder = responseObject as ResponseHolder
        // A failed 441 clears only isFetching, and every other code clears isActionInProgress.
        if (requestCode == 441) isFetching = false else isActionInProgress = false
        // Once a link has loaded, the details stay visible after an error.
        mView?.setLoadingState(false, paymentLinkDetails != null)
        mView?.onNetworkError(responseHolder.errorCode, responseHolder.message)
    }
}
