package com.zoho.invoice.modules.contact.details

import android.content.SharedPreferences
import android.os.Bundle
import com.google.gson.GsonBuilder
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.contact.ContactDetailsObj
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.organization.meta.ExecuteCustomButtonResponse
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.PreferenceUtil
import database.DatabaseAccessor
import dialog.BundleKeys

/**
 * Presenter of the contact details screen: reads the contact (441), and sends its actions
 * (approval, custom buttons); the status and invite actions are sent by the screen's listeners on
 * [mAPIRequestController] and come back here.
 */
class ContactDetailsPresenter(
    apiRequestController: ZIApiController,
    sharedPreference: SharedPreferences,
    databaseAccessor: DatabaseAccessor,
) : BasePresenter<ContactDetailsFragment>(), ApiResponseListener {

    var contactDetails: ContactDetails? = null
    var contactID: String = ""
    /** "customers" or "vendors". */
    var entity: String = "customers"
    var customButtons: ArrayList<CustomButton>? = null
    val version: Version

    val contactId: String
        get() = contactID
    val entityType: String
        get() = entity

    init {
        mAPIRequestController = apiRequestController
        mAPIRequestController.setNetworkCallback(this)
        mSharedPreference = sharedPreference
        mDataBaseAccessor = databaseAccessor
        version = PreferenceUtil.getVersion(sharedPreference)
    }

    fun getIntentValues(bundle: Bundle?) {
        contactID = bundle?.getString("entity_id").orEmpty()
        entity = bundle?.getString("entity") ?: "customers"
        contactDetails = bundle?.getSerializable(BundleKeys.CONTACT_DETAILS) as? ContactDetails
    }

    fun fetchContactDetails() {
        if (contactID.isEmpty()) {
            mView?.showEmptyState()
            return
        }
        mView?.showProgressBar(true, true)
        mAPIRequestController.sendRequest(441, contactID, "&formatneeded=true")
    }

    fun updateContactDetails(details: ContactDetails) {
        contactDetails = details
        mView?.showDetails()
    }

    /** Approves the contact (407); the first approval of a submitted vendor is the same call. */
    fun approveContact(isFirstApprove: Boolean) {
        mAPIRequestController.sendRequest(407, contactID, "", action = "approve", module = "contacts")
        mView?.showProgressBar(true, isFirstApprove)
    }

    fun updateStatus(isFirstApprove: Boolean) = approveContact(isFirstApprove)

    /** The final approval of a vendor was confirmed (435, as the payments' final approval). */
    fun handleConfirmation(isConfirmed: Boolean) {
        if (!isConfirmed) return
        mAPIRequestController.sendRequest(435, contactID, "", module = "contacts")
        mView?.showProgressBar(true, true)
    }

    /** Runs a custom button of the organisation on this contact (509). */
    fun handleCustomButton(customButton: CustomButton) {
        val body = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(customButton)
        mView?.showProgressBar(true, false)
        mAPIRequestController.sendRequest(509, customButton.custombuttonId ?: "", "", dataHash = hashMapOf("json" to body))
    }

    fun invokeCustomButtonLink(customButton: CustomButton) = handleCustomButton(customButton)

    fun executeCustomButton(customButton: CustomButton) = handleCustomButton(customButton)

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as ResponseHolder
        when (requestCode) {
            441 -> {
                contactDetails = BaseAppDelegate.gson.fromJson(holder.jsonString, ContactDetailsObj::class.java)?.contact
                mView?.showProgressBar(false, false)
                if (contactDetails == null) mView?.showEmptyState() else mView?.showDetails()
            }
            509 -> {
                mView?.showProgressBar(false, false)
                BaseAppDelegate.gson.fromJson(holder.jsonString, ExecuteCustomButtonResponse::class.java)
                    ?.let { mView?.onCustomButtonExecuted(it) }
            }
            // The contact is deleted: its details close, and a customer leaves the customer list's rows (as a deleted product
            // leaves its list's, ResponseDispatcher 420), which the list reads again on the return.
            420, 460 -> {
                if (entity == "customers") mDataBaseAccessor.clearTable(ProviderContracts.Customers.CONTENT_URI, "companyID=? AND contact_id=?", arrayOf(mDataBaseAccessor.mOrgID, contactID))
                holder.message?.let { mView?.showMessage(it) }
                mView?.handleBackPressed()
            }
            else -> {
                // Status, approval and invite actions: the contact is read again to show its new state.
                holder.message?.let { mView?.showMessage(it) }
                fetchContactDetails()
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val holder = response as? ResponseHolder
        mView?.showProgressBar(false, false)
        mView?.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
    }
}
