/*
 * Sends subscription note and scheduled-change requests through the API controller, then turns
 * each response into view updates. Responses are told apart by the integer tag each request was
 * sent with. The secondary constructor must be used: it sets the details and the controller, and
 * registers this presenter as the network callback. Each action method closes the screen before
 * its request goes out. Both response handlers hide progress before reporting to mView, and
 * selectedNoteId carries the note id from deleteNote to its response.
 */
package modules.subscription.details.overview

import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import api.deserializer.SubscriptionDetailsDeserializer
import com.google.gson.GsonBuilder
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.zsm.R
import modules.subscription.model.SubscriptionDetails
import modules.subscription.model.SubscriptionNotesObj
import modules.subscription.model.SubscriptionObj
import org.json.JSONObject

class SubscriptionOverviewPresenter(): BasePresenter<OverviewCallbacks>(), ApiResponseListener {

    /**
     * Must be set before any request method runs. Each one reads subscription_id with !!, so a
     * null id throws instead of sending.
     */
    lateinit var subscriptionDetails: SubscriptionDetails

    /** The comment of the note last tapped for deletion, and the scheduled change last tapped for dropping. */
    var commentId: String? = null
    var subscriptionChangeId: String? = null

    constructor(details: SubscriptionDetails, apiRequestController: ZIApiController) : this() {
        subscriptionDetails = details
        mAPIRequestController = apiRequestController
        // Without this registration, responses would not reach notifySuccessResponse or
        // notifyErrorResponse.
        apiRequestController.setNetworkCallback(this)
    }

    /**
     * Must be assigned before showSubscriptionDeleteDialog deletes a note, or reading it throws.
     * It is reset to "" after a successful delete.
     */
    lateinit var selectedNoteId: String


    /**
     * The payload is cast to ResponseHolder without a check. Its error code and message go
     * straight to the view.
     */
    override fun notifyErrorResponse(integer: Int?, o: Any?, requestTag: String) {
        val responseHolder = o as ResponseHolder
        mView?.hideProgress()
        mView?.onActionError(responseHolder.errorCode, responseHolder.message)
    }

    /**
     * A null or unmatched tag only hides progress. The ResponseHolder cast still runs first.
     */
    override fun notifySuccessResponse(integer: Int?, o: Any?) {
        mView?.hideProgress()
        val responseHolder = o as ResponseHolder
        if (integer != null && integer == 102) {
            AnalyticsTracker.trackEvent("Drop_Scheduled_Changes", "Subcriptions")
            mView?.refreshDetails()
        } else if (integer != null && integer == 105) {
            AnalyticsTracker.trackEvent("Add_Note", "Subcriptions")
            // If the details have no notes list, the parsed note is dropped. The server message
            // still goes through showError on success.
            val subscriptionNotesObj = BaseAppDelegate.gson.fromJson(responseHolder.jsonString, SubscriptionNotesObj::class.java) as SubscriptionNotesObj
            val note = subscriptionNotesObj.note
            if (note != null) {
                subscriptionDetails.notes?.add(note)
            }
            mView?.showError(responseHolder.message)
        } else if (integer != null && integer == 108) {
            AnalyticsTracker.trackEvent("Delete_Note", "Subcriptions")
            // The view gets the deleted id before it is cleared.
            mView?.showMessageDialog(selectedNoteId, responseHolder.message)
            selectedNoteId = ""
        } else if (integer != null && integer == 109) {
            AnalyticsTracker.trackEvent("View_Changes", "Subcriptions")
            // Uses a Gson with the custom SubscriptionObj deserializer rather than the shared
            // BaseAppDelegate instance. A null subscription shows nothing.
            val caSubscriptionObj = GsonBuilder().registerTypeAdapter(SubscriptionObj::class.java, SubscriptionDetailsDeserializer()).create().fromJson(responseHolder.jsonString, SubscriptionObj::class.java) as SubscriptionObj
            if (caSubscriptionObj.subscription != null) {
                mView?.showDetails(caSubscriptionObj.subscription!!)
            }
        } else if (integer != null && integer == 110) {
            AnalyticsTracker.trackEvent("Cancel_Adv_Payment_Link", "Subcriptions")
            mView?.refreshDetails()
        }
    }

    fun deleteNote(noteID: String) {
        selectedNoteId = noteID
        mView?.closeScreen()
        // The note id is stored first so the 108 response can name it. It is sent as the action
        // with the subscription id.
        ApiRequestHelper.sendDeleteRequest(mAPIRequestController, 108, subscriptionDetails.subscription_id!!, action = noteID)
    }

    fun dropChanges() {
        mView?.closeScreen()
        ApiRequestHelper.sendDeleteRequest(mAPIRequestController, 102, subscriptionDetails.subscription_id!!)
    }

    fun addNote(description: String) {
        mView?.closeScreen()
        val jSONObject = JSONObject()
        jSONObject.put("description", description)
        val hashMap = HashMap<String, String>()
        hashMap["json"] = jSONObject.toString()
        // The body wraps the JSON under "json". For example, "Call back" becomes
        // json={"description":"Call back"}.
        ApiRequestHelper.sendPostRequest(mAPIRequestController, 105, subscriptionDetails.subscription_id!!, "&formatneeded=true", dataHash = hashMap)
    }

    /**
     * Asks before the tapped note is deleted (108), or, for a scheduled change, before the pending
     * changes are dropped (102).
     */
    fun showSubscriptionDeleteDialog(activity: BaseActivity, messageRes: Int, isScheduledChange: Boolean = false) {
        AlertDialog.Builder(activity)
            .setMessage(messageRes)
            .setPositiveButton(R.string.zohoinvoice_android_common_delete) { _, _ ->
                activity.showAndCloseProgressDialogBox(true)
                // Shows progress, then takes the branch. Both branches then close the screen and
                // send their request.
                if (isScheduledChange) dropChanges() else deleteNote(selectedNoteId)
            }
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
            .show()
    }

    /** Opens the email screen that sends the link of the subscription's renewal payment page. */
    fun sendSubscriptionHostedLinkEMail(context: Context) {
        val intent = Intent(context, EmailTransactionActivity::class.java)
        intent.putExtra("entity", "adv_renewal_hp")
        intent.putExtra("entity_id", subscriptionDetails.subscription_id)
        // If the subscription has no renewal hosted page, this extra is null.
        intent.putExtra("renewalHostedPageID", subscriptionDetails.renewalHostedPage?.decrypted_hosted_page_id)
        context.startActivity(intent)
    }
}
