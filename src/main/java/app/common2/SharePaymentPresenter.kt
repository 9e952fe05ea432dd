package app.common2

import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.contact.ContactPersonList
import com.zoho.invoice.model.payments.paymentLink.SharePaymentLinkObj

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
