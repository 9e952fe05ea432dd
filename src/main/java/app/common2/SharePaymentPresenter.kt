package app.common2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import app.navigation.ModuleNavigator
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.contact.ContactPersonList
import com.zoho.invoice.model.payments.paymentLink.SharePaymentLinkObj
import org.json.JSONObject
import util.DateUtils

/**
 * Presenter for sharing a payment link: loads the entity's contact persons, then reports share
 * results to the view as a message plus a success flag.
 */
class SharePaymentPresenter : BasePresenter<ErrorProgressView>(), ApiResponseListener {

    var contactPersons: ContactPersonList? = null
    var hasPortalAccess = false
    lateinit var shareLink: String
    var shareSuccess = false
    var shareId: String? = null
    var entityId: String? = null

    /** The organisation's date format, in which the view shows and hands over the expiry date. */
    var dateFormat: String = "MM/dd/yyyy"

    /** Makes the share link of the record (shareId), valid until [expiryDate]; 659 answers the link. */
    fun generateShareLink(expiryDate: String) {
        mView?.showProgressBar(true)
        val json = JSONObject().put("expiry_time", DateUtils.convertDateFormat(expiryDate, dateFormat, "yyyy-MM-dd"))
        ApiRequestHelper.sendRequest(mAPIRequestController, 659, shareId ?: "", dataHash = hashMapOf("json" to json.toString()))
    }

    /** Turns off every share link of the record (shareId). */
    fun disableShareLink() {
        mView?.showProgressBar(true)
        ApiRequestHelper.sendRequest(mAPIRequestController, 660, shareId ?: "")
    }

    /** Opens the customer (entityId), where the portal is turned on for a private link. */
    fun goToCustomer() {
        val view = mView ?: return
        ModuleNavigator.openDetailsModuleWithDefaults(view, "customers", bundleOf("entity_id" to entityId, "entity" to "customers"))
    }

    /**
     * Hands the link to the app the user picks; a private link is sent the same way, the portal
     * asks the customer to sign in.
     */
    fun shareLink(link: String, isPrivate: Boolean, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }
        launcher.launch(Intent.createChooser(intent, null))
    }

    fun fetchContactPersons() {
        mView?.showProgressBar(true)
        // A null entityId is sent as an empty string rather than skipping the request.
        ApiRequestHelper.sendRequest(mAPIRequestController, 658, entityId = entityId ?: "")
    }

    override fun notifyErrorResponse(requestId: Int?, response: Any?, requestTag: String) {
        // Any response that is not a ResponseHolder throws ClassCastException here.
        val responseHolder = response as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

    override fun notifySuccessResponse(requestId: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        when (requestId) {
            658 -> {
                contactPersons = mAPIRequestController.getResultObjfromJson(
                    responseHolder.jsonString,
                    ContactPersonList::class.java
                )
                // hasPortalAccess is only ever set to true, never reset, so a later fetch that
                // finds no portal contacts leaves an earlier true in place.
                contactPersons?.contactPerson?.forEach {
                    if (it.is_portal_enabled == true || it.is_portal_invitation_accepted == true || it.is_added_in_portal) {
                        hasPortalAccess = true
                    }
                }
                mView?.showProgressBar(false)

                mView?.hideLoading()
            }
            659 -> {
                val response = mAPIRequestController.getResultObjfromJson(
                    responseHolder.jsonString,
                    SharePaymentLinkObj::class.java
                )

                val shareLink = response.data?.shareLink
                // Success is taken from the holder's error code of zero, not from whether a link
                // came back.
                shareSuccess = responseHolder.errorCode == 0
                mView?.showProgressBar(false)
                // A missing link is shown as an empty string with status true.
                mView?.showMessageWithStatus(shareLink ?: "", true)
            }
            660 -> {
                mView?.showProgressBar(false)
                mView?.showMessage(responseHolder.message)
                // An empty message with status false tells the view the share did not produce a
                // link.
                mView?.showMessageWithStatus("", false)
            }
        }
    }
}
