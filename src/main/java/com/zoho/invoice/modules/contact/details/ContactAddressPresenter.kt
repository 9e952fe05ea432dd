/*
 * Presenter for a contact's address that picks the billing or shipping address, records address
 * verification results and passes network replies on to the view. The constructor registers this
 * presenter as the controller's network callback. As a result, replies to the requests it sends
 * arrive in notifySuccessResponse or notifyErrorResponse, keyed by request code. contactDetails
 * and entityType start from the bundle and are shared state: getContactAddress reads them, and a
 * 441 success replaces contactDetails. A 689 verification reply, whether success or error, writes
 * a status onto the current address and then sends request 692 to save it; the reply to 692
 * refreshes comments.
 */
package com.zoho.invoice.modules.contact.details

import android.content.SharedPreferences
import android.os.Bundle
import com.google.gson.GsonBuilder
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.contact.ContactDetailsObj
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.common.metafields.MetaFieldsHelper
import com.zoho.invoice.util.PreferenceUtil
import app.response.dispatch.JsonParserFactory
import dialog.BundleKeys
import validation.ValidationResult
import java.util.HashMap

class ContactAddressPresenter(
    apiRequestController: ZIApiController,
    sharedPreference: SharedPreferences,
    bundle: Bundle?
) : BasePresenter<ContactDetailsListView>(), ApiResponseListener {

    /**
     * Null when the bundle is missing or holds no ContactDetails under this key, because the safe
     * cast yields null; a 441 success overwrites it.
     */
    var contactDetails: ContactDetails? = bundle?.getSerializable(BundleKeys.CONTACT_DETAILS) as? ContactDetails
    /**
     * Defaults to customers when absent. It chooses shipping versus billing mode, the analytics
     * label in success handling and the parser for request 441.
     */
    var entityType = bundle?.getString("entity") ?: "customers"
    /**
     * The lambda reads mView each time it is called, so the helper sees the view attached at that
     * moment rather than the one present at construction.
     */
    val metaFields = MetaFieldsHelper { mView }
    val version: Version

    init {
        // The controller must be assigned before setNetworkCallback is called on it, and
        // mSharedPreference must be set before the version is read from it.
        mAPIRequestController = apiRequestController
        this.mAPIRequestController.setNetworkCallback(this)
        mSharedPreference = sharedPreference
        version = PreferenceUtil.getVersion(mSharedPreference)
    }

    fun getContactAddress(): Address? {
        // Example: an address preference of shipping with entityType customers returns
        // shipping_address; a vendor always gets billing_address.
        return if (isShippingAddressMode()) contactDetails?.shipping_address
        else contactDetails?.billing_address
    }

    /**
     * True for any customers entity, or for another entity whose contact_type is both.
     */
    fun isCustomerOrBoth(): Boolean {
        return entityType == "customers" || contactDetails?.contact_type == "both"
    }

    fun isShippingAddressMode(): Boolean {
        return PreferenceUtil.getAddressPreference(mSharedPreference) == "shipping" && entityType == "customers"
    }

    fun updateAddressVerificationStatus(status: String) {
        val queryParam =
            "&address_verification_status=$status"
        // Request 692 carries the contact id and the current address id, each sent as an empty
        // string when missing; its reply, success or error, calls refreshComments.
        mAPIRequestController.sendRequest(
            692,
            contactDetails?.contact_id ?: "",
            queryParam,
            null,
            null,
            null,
            HashMap<String, Any>(),
            getContactAddress()?.address_id ?: ""
        )
    }

    override fun notifyErrorResponse(requestCode: Int?, responseHolder: Any?, requestTag: String) {
        // The cast assumes a ResponseHolder. After the per-code branch, handleNetworkError runs
        // for every error.
        val errorResponse = responseHolder as ResponseHolder
        when (requestCode) {
            692 -> {
                mView?.refreshComments()
            }

            689 -> {
                // A failed verification call is still recorded: the local address is marked
                // verification-failed and that status is saved through request 692.
                val contactAddress = getContactAddress()
                contactAddress?.run {
                    addressVerificationStatus = "verification-failed"
                }
                updateAddressVerificationStatus("verification-failed")
                mView?.hideComments()
            }
            else -> mView?.setCommentsEnabled(false)
        }
        mView?.handleNetworkError(errorResponse.errorCode, errorResponse.message)
    }

    override fun notifySuccessResponse(requestCode: Int?, responseHolder: Any?) {
        val actionResponse = responseHolder as ResponseHolder
        // Used only as the analytics label for request 129.
        val entity =
            if (entityType == "customers") "customer"
            else "vendor"

        when (requestCode) {
            128 -> {
                mView?.showCommentDeleted(actionResponse.dataHash?.get("contact_person_id")?.toString())
                mView?.setCommentsEnabled(false)
            }
            79 -> {
                AnalyticsTracker.trackEvent("delete_form_w9_attachment", "vendor")
                mView?.showError(actionResponse.message ?: "")
                mView?.setCommentsEnabled(false)
            }
            78 -> {
                AnalyticsTracker.trackEvent("download_form_w9_attachment", "vendor")
                // Both filePath and fileUri must be present as Strings, or the cast throws.
                mView?.showTransactionDetails(
                    actionResponse.dataHash?.get("filePath") as String,
                    actionResponse.dataHash?.get("fileUri") as String
                )
                mView?.setCommentsEnabled(false)
            }
            77 -> {
                AnalyticsTracker.trackEvent("request_form_w9_via_email", "vendor")
                mView?.setCommentsEnabled(false)
                mView?.showCommentError(actionResponse.message)
            }
            441 -> {
                // The contact is parsed with a parser chosen by entityType and replaces
                // contactDetails, so later getContactAddress calls read the refreshed addresses.
                val json = ResponseJsonExtractor.extractJson(
                    actionResponse, "json", ContactDetailsObj::class.java, "classOfT", "json"
                )
                val `object` = JsonParserFactory.getParser(
                    entityType,
                    ContactDetailsObj::class.java,
                    GsonBuilder(),
                    ContactDetailsObj::class.java
                ).fromJson(json, ContactDetailsObj::class.java)
                contactDetails = `object`.contact
                mView?.setCommentsEnabled(false)
                mView?.hideProgress()
            }
            129 -> {
                AnalyticsTracker.trackEvent(
                    "delete_contact_person", entity
                )
                mView?.showComments(actionResponse.dataHash?.get("contact_person_id")?.toString())
                mView?.setCommentsEnabled(false)
            }
            460 -> {
                AnalyticsTracker.trackEvent("delete_bank_account", "vendor")
                mView?.showCommentAdded(actionResponse.dataHash?.get("account_id")?.toString())
                mView?.setCommentsEnabled(false)
            }
            689 -> {
                val response = ResponseJsonExtractor.extractJson(
                    actionResponse, "json", ValidationResult::class.java, "classOfT", "json"
                )
                val validationData = BaseAppDelegate.gson.fromJson(
                    response, ValidationResult::class.java
                ).data
                // Only isVerified() returning true gives verified; false, or null data, gives
                // verification-failed.
                val status = when (validationData?.isVerified()) {
                    true -> "verified"
                    else -> "verification-failed"
                }
                val contactAddress = getContactAddress()
                // The status is set on the in-memory address before it is sent, so
                // getContactAddress reflects it at once.
                contactAddress?.run {
                    addressVerificationStatus = status
                }
                updateAddressVerificationStatus(status)
                mView?.hideComments()
            }
            692 -> {
                mView?.refreshComments()
            }
        }
    }
}
